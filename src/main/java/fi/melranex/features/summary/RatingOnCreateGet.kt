/*
 * A null flag yields defaultValue, while true or false pass through unchanged.
 */
package fi.melranex.features.summary

fun Boolean?.ratingOnCreateGet(defaultValue: Boolean): Boolean = this ?: defaultValue

/*
 * A null count yields defaultValue, so null with default 3 gives 3.
 */
package fi.melranex.features.summary

fun Int?.ratingOnCreateCountGet(defaultValue: Int): Int = this ?: defaultValue

/*
 * Returns the nullable counter, or defaultValue when it is null.
 */
package fi.melranex.features.summary

fun Int?.ratingIncrementCounterGet(defaultValue: Int): Int = this ?: defaultValue

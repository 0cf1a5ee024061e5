/*
 * Returns the given Long, even zero, or the default only when null.
 */
package fi.melranex.data.local

class PreferenceOrDefault26(
    private val default: Long
) {
    suspend operator fun invoke(value: Long?): Long = value ?: default
}

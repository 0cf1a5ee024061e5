/*
 * Returns the given Int, even zero, or the default only when null.
 */
package fi.melranex.data.local

class PreferenceOrDefault15(
    private val default: Int
) {
    suspend operator fun invoke(value: Int?): Int = value ?: default
}

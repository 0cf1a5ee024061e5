/*
 * Returns the given String, even when empty, or the default when null.
 */
package fi.melranex.data.local

class PreferenceOrDefault6(
    private val default: String
) {
    suspend operator fun invoke(value: String?): String = value ?: default
}

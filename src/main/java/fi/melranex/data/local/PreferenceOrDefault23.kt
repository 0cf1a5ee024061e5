/*
 * Returns the given list, even when empty, or the default when null.
 */
package fi.melranex.data.local

class PreferenceOrDefault23(
    private val default: List<String>
) {
    suspend operator fun invoke(value: List<String>?): List<String> = value ?: default
}

/*
 * Returns the given set, even when empty, or the default when null.
 */
package fi.melranex.data.local

class PreferenceOrDefault24(
    private val default: Set<String>
) {
    suspend operator fun invoke(value: Set<String>?): Set<String> = value ?: default
}

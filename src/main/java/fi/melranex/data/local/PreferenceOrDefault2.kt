/*
 * Returns the given Boolean, or the constructor's default when it is null.
 */
package fi.melranex.data.local

class PreferenceOrDefault2(
    private val default: Boolean
) {
    suspend operator fun invoke(value: Boolean?): Boolean = value ?: default
}

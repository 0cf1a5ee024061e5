/*
 * Returns the given PreferenceValue, or the constructor's default when it is null.
 */
package fi.melranex.data.local

import model.PreferenceValue

class PreferenceOrDefault7(
    private val default: PreferenceValue
) {
    suspend operator fun invoke(value: PreferenceValue?): PreferenceValue = value ?: default
}

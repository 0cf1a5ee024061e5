/*
 * Returns the given UserSettings, or the constructor's default when it is null.
 */
package fi.melranex.data.local

import model.UserSettings

class PreferenceOrDefault18(
    private val default: UserSettings
) {
    suspend operator fun invoke(value: UserSettings?): UserSettings = value ?: default
}

/*
 * Persists the third-party station filter flag into the stored user settings.
 */
package fi.melranex.features.profile.fragment.settings

internal suspend fun ProfileSettingsFiltersViewModel.updateThirdPartyStations(isEnabled: Boolean) {
    localStore.updateUserSettings {
        it.copy(filterShowThirdParty = isEnabled)
    }
}

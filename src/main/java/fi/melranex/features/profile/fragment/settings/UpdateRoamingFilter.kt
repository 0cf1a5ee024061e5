/*
 * Stores the roaming filter choice; null clears it, so loading falls back to the resource default.
 */
package fi.melranex.features.profile.fragment.settings

internal suspend fun ProfileSettingsFiltersViewModel.updateRoamingStations(isEnabled: Boolean?) {
    localStore.updateUserSettings {
        it.copy(filterShowRoamingStations = isEnabled)
    }
}

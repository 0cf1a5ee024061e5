/*
 * Persists the free-charging filter flag by copying it into the stored user settings.
 */
package fi.melranex.features.profile.fragment.settings

internal suspend fun ProfileSettingsFiltersViewModel.updateFreeChargingStationFilter(isEnabled: Boolean) {
    localStore.updateUserSettings {
        it.copy(filterFreeForAllStations = isEnabled)
    }
}

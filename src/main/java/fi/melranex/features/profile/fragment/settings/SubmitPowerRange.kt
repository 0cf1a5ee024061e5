package fi.melranex.features.profile.fragment.settings

import kotlinx.coroutines.flow.first

/**
 * Reads the stored settings once, then saves them with the current minimum and maximum power.
 */
internal fun ProfileSettingsFiltersViewModel.submitPowerRange() = launchJob {
    val settings = userSettings.first()
    localStore.setUserSettings(
        settings.copy(
            filterPowerMinimum = powerMin.value,
            filterPowerMaximum = powerMax.value,
        )
    )
}

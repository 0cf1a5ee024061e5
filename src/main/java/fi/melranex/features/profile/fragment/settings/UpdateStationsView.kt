/*
 * Loads the stored user settings once into the view model's filter flows inside a launched job.
 * isClosed stays true while the flows are set, so toggleDomesticSockets ignores changes that the
 * load triggers.
 */
package fi.melranex.features.profile.fragment.settings

import android.content.Context
import fi.melranex.R
import kotlinx.coroutines.flow.first

internal fun ProfileSettingsFiltersViewModel.updateStationsView(context: Context) = launchJob {
    isClosed = true
    val settings = userSettings.first()
    powerMin.value = settings.filterPowerMinimum
    powerMax.value = settings.filterPowerMaximum
    thirdPartyStations.value = settings.filterShowThirdParty
    // Falls back to the resource default when no roaming choice is stored
    roamingStations.value = settings.filterShowRoamingStations
        ?: context.resources.getBoolean(R.bool.is_beta)
    freeChargingStations.value = settings.filterFreeForAllStations
    // Cleared only after every flow has been set.
    isClosed = false
}

/*
 * Opens the edit screen for the given charger, keyed by its station id, with fromBottom as the
 * navigation builder.
 */
package fi.melranex.features.profile.fragment

import app.navigation.fromBottom
import chargehistory.ChargerEditDestination
import kotlinx.coroutines.launch
import ixretra.Charger

fun ProfileAccountDevicesViewModel.openHomeEditCharger(charger: Charger) = launch {
    navigationHandler.navigateWithBuilder(ChargerEditDestination(charger.stationId), ::fromBottom)
}

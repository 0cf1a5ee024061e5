/*
 * Sends the latest charge's station coordinates to the navigator, which opens a navigation app.
 */
package fi.melranex.features.alravia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.helpers.toLatLng

fun PublicFragmentViewModel.openStationInNavigationApp() = viewModelScope.launch {
    // Without a charge or a station, nothing opens.
    chargingLogic.latestCharge.value?.station
        ?.let {
            val latLng = it.toLatLng()
            navigator.openNavigationApp(latLng.latitude, latLng.longitude)
        }
}

package fi.melranex.features.alravia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import location.toLatLng

fun PublicFragment.PublicFragmentViewModel.openStationInNavigationApp() = viewModelScope.launch {
    // Does nothing when there is no latest charge or it has no station.
    chargingLogic.latestCharge.value?.station
        ?.let {
            val latLng = it.toLatLng()
            navigator.openNavigationApp(latLng.latitude, latLng.longitude)
        }
}

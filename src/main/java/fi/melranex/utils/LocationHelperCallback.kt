/*
 * Saves the newest fix of each location batch as a LatLng through the helper's preferences, in a
 * coroutine launched on the helper; a batch with no last location is dropped.
 */
package fi.melranex.utils

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import extensions.launch

class LocationHelperCallback(private val helper: LocationHelper) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        helper.launch {
            val location = locationResult.lastLocation ?: return@launch
            val latLng = LatLng(location.getLatitude(), location.getLongitude())
            helper.localSource.saveLastKnownLocation(latLng)
        }
    }
}

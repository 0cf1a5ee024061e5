/*
 * Positions a Google map camera at zoom 13 on a user location, requesting location permissions
 * before each move. When the map reports ready, the handle is stored in `map`, the camera is
 * moved, and only then does `mapReadyState` turn true. The location comes from `lastUserLocation`
 * if set, otherwise from the stored last known location, otherwise from the default location.
 * Camera moves made before `onMapReady` do nothing, because `map` is still null.
 */
package fi.melranex.features.ixretra

import app.coroutines.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.logic.DefaultLocationLogic
import fi.melranex.refactor.ui.attachable.LocationPermissionViewModel
import fi.melranex.refactor.ui.attachable.LocationPermissionViewModel.Companion.requestLocationPermissions
import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import com.google.android.gms.maps.GoogleMap as GoogleMapHandle
import com.google.android.gms.maps.OnMapReadyCallback as OnMapReadyListener

class HomeChargerSetupMapHelper(
    val locationProvider: DefaultLocationLogic,
    val localStore: UserPreferencesFlows,
    val attachableView: LocationPermissionViewModel
) : BaseViewModel(), OnMapReadyListener {
    var map: GoogleMapHandle? = null
    var lastUserLocation: LatLng? = null

    /**
     * Stays false until the first camera move after map readiness has finished.
     */
    val mapReadyState = MutableStateFlow(false)
    override fun onMapReady(googleMap: GoogleMapHandle) {
        launchJob {
            map = googleMap
            moveCameraToChargerLocation()
            mapReadyState.value = true
        }
    }

    suspend fun moveCameraToChargerLocation() {
        // A non-null cached `lastUserLocation` is used without reading storage.
        moveCameraToLocation(lastUserLocation ?: getLastUserLocation())
    }

    // Falls back to the default location when no location has been stored.
    private suspend fun getLastUserLocation(): LatLng? {
        // Takes only the current value of each flow, so a stored null falls through to the default
        // location's first value.
        return localStore.lastKnownLocation.first()?.let { location ->
            location
        } ?: locationProvider.defaultLocation().first()
    }

    private suspend fun moveCameraToLocation(
        location: LatLng?
    ) {
        // Runs before the null check on `map`, so permissions are requested even when no map is
        // attached yet.
        attachableView.requestLocationPermissions()

        map?.run {
            // A null location or a null map leaves the camera where it is.
            location?.let { CameraUpdateFactory.newLatLngZoom(it, 13f) }?.let { moveCamera(it) }
        }
    }

    fun moveCameraToMyLocation() {
        // Skips `lastUserLocation` and always reads the stored or default location.
        launchJob { moveCameraToLocation(getLastUserLocation()) }
    }
}

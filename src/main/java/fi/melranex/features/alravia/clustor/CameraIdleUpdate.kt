package fi.melranex.features.alravia.clustor

import kotlinx.coroutines.flow.first
import app.map.MapState

suspend fun PublicFragmentGoogleMapHelper.cameraIdleUpdate() {
    // Without a map there is nothing to record, so the stored state stays unchanged.
    val googleMap = map ?: return

    // Scrolling, stopped while the camera went to a searched place, comes back once it rests.
    googleMap.uiSettings.isScrollGesturesEnabled = true
    // Update MapState
    val zoom = googleMap.cameraPosition.zoom
    val target = googleMap.cameraPosition.target
    val _existingMapState: MapState = localStore.lastMapState.first()
    // Only position and zoom are replaced; other stored fields are kept.
    val _newMapState = _existingMapState.copy(
        positionLat = target.latitude,
        positionLng = target.longitude,
        zoomLevel = zoom
    )
    localStore.setLastMapState(_newMapState)
}

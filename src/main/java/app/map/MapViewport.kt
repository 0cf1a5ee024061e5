/*
 * Takes a one-time snapshot of a GoogleMap's camera and visible region at construction, and later
 * camera moves do not update it.
 */
package app.map

import android.graphics.Point
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class MapViewport(
    googleMap: GoogleMap
) {
    val zoom: Float = googleMap.cameraPosition.zoom
    val target: LatLng = googleMap.cameraPosition.target
    val bounds: LatLngBounds = googleMap.projection.visibleRegion.latLngBounds
    val northeast: LatLng = googleMap.projection.visibleRegion.latLngBounds.northeast
    val southwest: LatLng = googleMap.projection.visibleRegion.latLngBounds.southwest
    val maxZoom: Float = googleMap.maxZoomLevel
    /**
     * These are the screen pixel positions of the visible region's corners, taken from the same
     * projection.
     */
    val northeastPoint: Point = googleMap.projection.toScreenLocation(northeast)
    val southwestPoint: Point = googleMap.projection.toScreenLocation(southwest)

}

/*
 * Moves the camera to a position over 300 ms, using the zoom from the double reference as a float.
 */
package fi.melranex.features.alravia.clustor

import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Ref

suspend fun PublicFragmentGoogleMapHelper.moveToClusterZoom(
    position: LatLng,
    zoomLevel: Ref.DoubleRef
) {
    moveCameraToLocation(
        coordinates = position,
        zoom = zoomLevel.element.toFloat(),
        durationMs = 300
    )
}

/*
 * Suspending body that first awaits the last user location and only then moves the camera to it; a
 * null LatLng is passed on unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fi.melranex.features.ixretra

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

internal class HomeChargerSetupMapHelperMoveCameraToMyLocation1(
    private val outer: HomeChargerSetupMapHelper,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val latLng: LatLng? = this.outer.getLastUserLocation()
        this.outer.moveCameraToLocation(latLng)
    }
}

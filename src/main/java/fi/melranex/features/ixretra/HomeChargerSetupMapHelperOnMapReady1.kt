/*
 * Suspending body for a ready map: it stores the map on the helper, runs several map calls,
 * registers two wrappers around the helper with the map, and ends by moving the camera to the
 * charger location.
 */
package fi.melranex.features.ixretra

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import h4.d_2
import app.ui.ViewModelActionListener
import app.ui.ViewModelHolder
import maps.f_2
import maps.t_2
import kotlinx.coroutines.CoroutineScope

internal class HomeChargerSetupMapHelperOnMapReady1(
    private val outer: HomeChargerSetupMapHelper,
    private val googleMap: f_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Set first, so the helper already holds this map when moveCameraToChargerLocation runs at
        // the end.
        this.outer.map = this.googleMap
        this.googleMap.h().q()
        this.googleMap.c()
        if (this.outer.attachableView.isEnabled()) {
            this.googleMap.i()
        }
        val holder = ViewModelHolder(this.outer)
        val delegate = this.googleMap.a
        // Hands the wrapped listener to the map delegate through a binder transaction
        try {
            val wrapper = t_2(holder)
            val parcel = delegate.e()
            d_2.d(parcel, wrapper)
            delegate.g(parcel, 97)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        this.googleMap.j(ViewModelActionListener(this.outer))
        this.outer.moveCameraToChargerLocation()
    }
}

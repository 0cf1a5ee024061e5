/*
 * Tears down station detail view hooks once the watched view leaves its window. It unregisters
 * itself, detaches the fragment's app bar offset listener and the given global layout listener,
 * and clears the fragment's map live data.
 */
package app.stationdetails

import android.view.View
import app.databinding.StationDetailsBinding4
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment

class AttachStateListener(
    val view: View,
    val binding: StationDetailsBinding4,
    val fragment: StationDetailFragment,
    val layoutListener: android.view.ViewTreeObserver.OnGlobalLayoutListener
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        val subs = binding
        subs.appBarLayout.removeOnOffsetChangedListener(fragment.layoutChangeListener)
        subs.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        fragment.mGoogleMapLiveData.value = null
    }
}

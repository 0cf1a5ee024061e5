/*
 * Map-ready callback that sets the station detail map to a fixed view that cannot be scrolled. It
 * then hands the configured map to the fragment through its map live data holder.
 */
package app.stationdetails;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment;

public final class StationDetailLifecycleCallback implements OnMapReadyCallback {
    public final StationDetailFragment fragment;

    public StationDetailLifecycleCallback(StationDetailFragment stationDetailFragment) {
        this.fragment = stationDetailFragment;
    }

    @Override
    public final void onMapReady(GoogleMap googleMapHandle) {
        StationDetailFragment stationDetailFragment = this.fragment;

        googleMapHandle.clear();
        // Sends false to the map's settings: scroll gestures and zoom controls
        googleMapHandle.getUiSettings().setScrollGesturesEnabled(false);
        googleMapHandle.getUiSettings().setZoomControlsEnabled(false);

        // Publishing comes last, so anything observing the holder receives a map that is already
        // cleared and has its gestures restricted.
        stationDetailFragment.getMGoogleMapLiveData().setValue(googleMapHandle);
    }
}

/*
 * Serves two map buttons of the location chooser with one click listener, chosen by index. Index 0
 * passes the Google Map's current camera target to the location view model's setLocation
 * coroutine. Any other index recentres the camera on the user's location through the charge view
 * model.
 */
package fi.melranex.features.profile.fragment;

import chargehistory.HomeEditChooseLocationViewModel;
import chargehistory.HomeEditChooseLocationViewModel$setLocation$1;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import coroutines.CoroutineBuildersKt;
import fi.melranex.features.ixretra.HomeChargerSetupMapHelper;
import com.google.android.gms.maps.GoogleMap;

public final class HomeEditChooseLocationClickListener implements View.OnClickListener {
    public final int index;
    public final HomeEditChooseLocationFragment fragment;

    public HomeEditChooseLocationClickListener(HomeEditChooseLocationFragment homeEditChooseLocationFragment, int index) {
        this.index = index;
        this.fragment = homeEditChooseLocationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        HomeEditChooseLocationFragment this$0 = this.fragment;
        switch (index) {
            case 0: {
                HomeEditChooseLocationViewModel viewModel = this$0.getLocationViewModel();
                GoogleMap googleMapHandle = this$0.getChargeViewModel().getMap();
                CameraPosition position;
                LatLng latLng;
                // When the map handle is null or has no camera position, setLocation is still
                // launched, with a null LatLng, rather than skipped.
                if (googleMapHandle != null && (position = googleMapHandle.getCameraPosition()) != null) {
                    latLng = position.target;
                } else {
                    latLng = null;
                }
                CoroutineBuildersKt.launch(viewModel, null, new HomeEditChooseLocationViewModel$setLocation$1(viewModel, latLng, null), 3);
                return;
            }
            // Every index other than 0 takes this branch.
            default: {
                this$0.getChargeViewModel().moveCameraToMyLocation();
                return;
            }
        }
    }
}

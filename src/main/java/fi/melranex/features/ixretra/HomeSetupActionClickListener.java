/*
 * Dispatches clicks from two home charger setup screens by a fixed action code: code 0 confirms
 * the map location and moves on, code 1 recenters the map on the user's position, and any other
 * code opens the code scanner from the manual entry screen. The fragment is held as a
 * BasePresenterFragment and cast in each branch, so code and fragment must match: code 0 or 1
 * needs a HomeSetupChooseLocationFragment and any other code a HomeSetupEnterCodeManuallyFragment,
 * or the cast throws ClassCastException.
 */
package fi.melranex.features.ixretra;


import coroutines.CoroutineBuildersKt;


import app.ui3.BasePresenterFragment;

import homesetup.HomeSetupEnterCodeManuallyViewModel;
import app.ui.CurrentLimitState;

import app.ui.helpers.KeyboardUtils;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.GoogleMap;

public final class HomeSetupActionClickListener implements View.OnClickListener {

    public final int action;

    public final BasePresenterFragment fragment;

    public HomeSetupActionClickListener(BasePresenterFragment basePresenterFragment, int i) {
        this.action = i;
        this.fragment = basePresenterFragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays null when the map is not ready or has no camera position, and that null is what
        // updateAddressFromLatLng then receives.
        LatLng target = null;
        int i = this.action;
        BasePresenterFragment basePresenterFragment = this.fragment;
        switch (i) {
            case 0: {
                HomeSetupChooseLocationFragment chooseLocationFragment = (HomeSetupChooseLocationFragment) basePresenterFragment;
                CurrentLimitState pagerViewModel = (CurrentLimitState) chooseLocationFragment.pagerViewModel.getValue();
                GoogleMap map = ((HomeChargerSetupMapHelper) chooseLocationFragment.locationMap.getValue()).getMap();
                if (map != null) {
                    CameraPosition position = map.getCameraPosition();
                    if (position != null) {
                        target = position.target;
                    }
                }
                // The address update is called before screenFlow moves to PersonalizeCharger,
                // through the shared HomeSetupViewModel that the pager state holds.
                HomeSetupViewModel homeSetupViewModel = pagerViewModel.viewModel;
                homeSetupViewModel.navigator.updateAddressFromLatLng(target);
                homeSetupViewModel.screenFlow.setValue(HomeSetupScreens.PersonalizeCharger);
                return;
            }
            case 1:
                ((HomeChargerSetupMapHelper) ((HomeSetupChooseLocationFragment) basePresenterFragment).locationMap.getValue()).moveCameraToMyLocation();
                return;
            default: {
                HomeSetupEnterCodeManuallyFragment enterCodeFragment = (HomeSetupEnterCodeManuallyFragment) basePresenterFragment;
                // When inputEnabled is false there is no keyboard step, and openScanCode is
                // launched straight away.
                if (!enterCodeFragment.inputEnabled) {
                    HomeSetupEnterCodeManuallyViewModel viewModel = enterCodeFragment.getNavigator();
                    CoroutineBuildersKt.launch(viewModel, null, new HomeSetupEnterCodeManuallyViewModel$openScanCode$1(viewModel, null), 3);
                } else {
                    // hide the keyboard first, then open the scanner
                                        // Action 0 of HomeSetupDeferredAction launches openScanCode, so the scanner
                    // opens only when hideKeyboard invokes it.
                    KeyboardUtils.hideKeyboard(enterCodeFragment.getBinding().getRoot(), new HomeSetupDeferredAction(enterCodeFragment, 0));
                }
                return;
            }
        }
    }
}

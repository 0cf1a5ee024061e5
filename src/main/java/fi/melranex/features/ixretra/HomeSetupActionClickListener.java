package fi.melranex.features.ixretra;

import binding.BaseBinding;

import coroutines.CoroutineBuildersKt;

import databinding.FragmentHomeSetupEnterCodeManuallyBinding;

import app.ui3.BasePresenterFragment;

import homesetup.HomeSetupEnterCodeManuallyViewModel;
import fi.melranex.features.ixretra.HomeSetupPagerViewModel;

import app.ui.helpers.KeyboardUtils;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import maps.GoogleMapHandle;

/**
 * Serves two fragments. Actions 0 and 1 cast to HomeSetupChooseLocationFragment, and any other
 * code casts to HomeSetupEnterCodeManuallyFragment, so a mismatched pair throws
 * ClassCastException.
 */
public final class HomeSetupActionClickListener implements View.OnClickListener {

    public final int action;

    public final BasePresenterFragment fragment;

    public HomeSetupActionClickListener(BasePresenterFragment basePresenterFragment, int i) {
        this.action = i;
        this.fragment = basePresenterFragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays null when the map handle or its camera position is missing, and that null is
        // passed on to setLocation.
        LatLng target = null;
        int i = this.action;
        BasePresenterFragment basePresenterFragment = this.fragment;
        switch (i) {
            case 0: {
                HomeSetupChooseLocationFragment chooseLocationFragment = (HomeSetupChooseLocationFragment) basePresenterFragment;
                HomeSetupPagerViewModel pagerViewModel = (HomeSetupPagerViewModel) chooseLocationFragment.pagerViewModel.getValue();
                GoogleMapHandle map = ((ChooseLocationMap) chooseLocationFragment.locationMap.getValue()).map;
                if (map != null) {
                    CameraPosition position = map.getCameraPosition();
                    if (position != null) {
                        target = position.target;
                    }
                }
                // The chosen location is recorded on the navigator before PersonalizeCharger is
                // passed to screen.j.
                HomeSetupViewModel homeSetupViewModel = pagerViewModel.homeSetupViewModel;
                homeSetupViewModel.navigator.setLocation(target);
                homeSetupViewModel.screen.j(HomeSetupScreens.PersonalizeCharger);
                return;
            }
            case 1:
                ((ChooseLocationMap) ((HomeSetupChooseLocationFragment) basePresenterFragment).locationMap.getValue()).onLocateClicked();
                return;
            default: {
                HomeSetupEnterCodeManuallyFragment enterCodeFragment = (HomeSetupEnterCodeManuallyFragment) basePresenterFragment;
                // With the keyboard already hidden, the scanner launch happens at once. Otherwise
                // the same openScanCode launch comes from HomeSetupDeferredAction action 0.
                if (enterCodeFragment.keyboardHidden) {
                    HomeSetupEnterCodeManuallyViewModel viewModel = (HomeSetupEnterCodeManuallyViewModel) enterCodeFragment.viewModel.getValue();
                    CoroutineBuildersKt.launch(viewModel, null, new HomeSetupEnterCodeManuallyViewModel$openScanCode$1(viewModel, null), 3);
                } else {
                    // hide the keyboard first, then open the scanner
                    BaseBinding binding = (FragmentHomeSetupEnterCodeManuallyBinding) enterCodeFragment.bindingHolder.get();
                    // Action 0 of HomeSetupDeferredAction launches openScanCode, so the scanner
                    // opens only when hideKeyboard invokes it.
                    KeyboardUtils.hideKeyboard(binding.root, new HomeSetupDeferredAction(enterCodeFragment, 0));
                }
                return;
            }
        }
    }
}

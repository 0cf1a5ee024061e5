/*
 * Holds the state for the code scanning screen: a mutable scan state that starts at the initial
 * scan state, and a read-only permission flag derived from the camera permission view model.
 * Closing the screen and opening settings both run as coroutines in this view model's scope.
 */
package fi.melranex.features.qr;

import coroutines.CoroutineBuildersKt;

import app.coroutines.BaseViewModel;

import scan.ScanInitialState;

import app.flow.core.FlowUtils;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import fi.melranex.refactor.ui.attachable.CameraPermissionViewModel;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import scandata.ScanCodeSource;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScanCodeViewModel extends BaseViewModel {

    public final ScanCodeSource source;

    public final NavigationViewModel navigation;

    public final CameraPermissionViewModel cameraPermission;

    public final MutableStateFlow scanState;

    public final StateFlow isPermissionGranted;

    public ScanCodeViewModel(ScanCodeSource source, NavigationViewModel navigation, CameraPermissionViewModel cameraPermission) {
        super(0);
        this.source = source;
        this.navigation = navigation;
        this.cameraPermission = cameraPermission;
        this.scanState = FlowUtils.mutableStateFlow(ScanInitialState.INSTANCE);
        Boolean initial = Boolean.FALSE;
        SharingStarted started = getStarted();
        // The flag reads false until values from the camera permission flow are shared into it
        // through the view model scope, using the start policy from getStarted.
        this.isPermissionGranted = sharedState(initial, getScope(), cameraPermission.permissionGranted, started);
    }

    public final void close() {
        CoroutineBuildersKt.launch(this, null, new ScanCodeViewModel$close$1(this, null), 3);
    }

    public final void openSettings() {
        CoroutineBuildersKt.launch(this, null, new ScanCodeViewModel$openSettings$1(this, null), 3);
    }
}

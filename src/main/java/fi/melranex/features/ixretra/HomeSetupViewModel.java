package fi.melranex.features.ixretra;

import charger.ChargerCodeProvider;
import charger.ChargerDataProvider;
import charger.ChargerSetupService;

import app.coroutines.BaseViewModel;
import app.flow.core.FlowUtils;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.CodeAcceptedState;

import coroutines.CoroutineBuildersKt;

import fi.melranex.features.profile.fragment.HomeChargerLocationEditable;
import fi.melranex.features.profile.logic.AccountInfoLogic;
import fi.melranex.refactor.ui.attachable.CameraPermissionViewModel;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.refactor.ui.support.SupportViewModel;
import fi.melranex.ui.common.dialog.SolidLoadingClicks;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Shared state for the home charger setup flow: current screen, scan and inner states, loading
 * flag and camera permission.
 */
public final class HomeSetupViewModel extends BaseViewModel {

    /**
     * The only mutable field. The constructor never sets it, so it stays null until assigned.
     */
    public String code;

    public final HomeChargerLocationEditable navigator;

    public final AccountInfoLogic profileRepository;

    public final ChargerDataProvider chargerRepository;

    public final ChargerSetupService locationProvider;

    public final ChargerCodeProvider codeRepository;

    public final NavigationViewModel attachable;

    public final SupportViewModel support;

    public final SolidLoadingClicks dialog;

    public final CameraPermissionViewModel attachableHelper;

    public final StateFlow cameraPermissionGranted;

    public final MutableStateFlow screen;

    public final MutableStateFlow scanCodeState;

    public final MutableStateFlow innerState;

    public final MutableStateFlow loading;

    public HomeSetupViewModel(HomeChargerLocationEditable homeChargerLocationEditable, AccountInfoLogic accountInfoLogic, ChargerDataProvider chargerDataProvider, ChargerSetupService chargerSetupService, ChargerCodeProvider chargerCodeProvider, NavigationViewModel navigationViewModel, SupportViewModel supportViewModel, SolidLoadingClicks solidLoadingClicks, CameraPermissionViewModel cameraPermissionViewModel) {
        super(0);
        this.navigator = homeChargerLocationEditable;
        this.profileRepository = accountInfoLogic;
        this.chargerRepository = chargerDataProvider;
        this.locationProvider = chargerSetupService;
        this.codeRepository = chargerCodeProvider;
        this.attachable = navigationViewModel;
        this.support = supportViewModel;
        this.dialog = solidLoadingClicks;
        this.attachableHelper = cameraPermissionViewModel;
        // Boolean.FALSE is the starting value until permissionGranted on the camera helper emits.
        this.cameraPermissionGranted = sharedState(Boolean.FALSE, getScope(), cameraPermissionViewModel.permissionGranted, getStarted());
        // Setup starts on ProInstalled.
        this.screen = FlowUtils.mutableStateFlow(HomeSetupScreens.ProInstalled);
        // scanCodeState and innerState are separate flows, and both start at CodeAcceptedState.
        this.scanCodeState = FlowUtils.mutableStateFlow(CodeAcceptedState.INSTANCE);
        this.innerState = FlowUtils.mutableStateFlow(CodeAcceptedState.INSTANCE);
        this.loading = FlowUtils.mutableStateFlow(Boolean.FALSE);
        // The location editor's zoom is set once, when this view model is built.
        homeChargerLocationEditable.setZoom(8);
    }

    /**
     * Back steps follow HomeSetupScreens declaration order, so reordering the enum changes back
     * navigation.
     */
    public final void goBack() {
        HomeSetupScreens[] values = HomeSetupScreens.values();
        MutableStateFlow screenFlow = this.screen;
        // previous screen, or null when already on the first one
        HomeSetupScreens homeSetupScreens = (HomeSetupScreens) kotlin.collections.c_2.h0(kotlin.collections.c_2.i0(screenFlow.getValue(), values) - 1, values);
        // On the first screen there is nowhere to step back to, so the whole setup closes.
        if (homeSetupScreens == null) {
            close();
        } else {
            screenFlow.setValue(homeSetupScreens);
        }
    }

    /**
     * Asynchronous. The close work runs in a coroutine, and goBack calls this from the first
     * screen.
     */
    public final void close() {
        CoroutineBuildersKt.launch(this, null, new HomeSetupViewModel$close$1(this, null), 3);
    }

    /**
     * The code string goes to the coroutine unchanged, with no null or empty check at this point.
     */
    public final void submitCode(String str) {
        CoroutineBuildersKt.launch(this, null, new HomeSetupViewModel$submitCode$1(str, this, null), 3);
    }
}

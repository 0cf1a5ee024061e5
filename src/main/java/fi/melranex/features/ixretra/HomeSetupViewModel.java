/*
 * Drives the home charger setup flow as the view model its screens share. screenFlow holds the
 * screen being shown, starting at ProInstalled, and goBack, goForward and the screens' click
 * listeners move it. codeFlow and installFlow hold ChargeStatus values that start as
 * CodeAcceptedState, and loading starts false. Suspending work such as submitCode and close is
 * launched as a coroutine on this model, and those methods return at once.
 */
package fi.melranex.features.ixretra;

import homecharger.HomeChargerCalls;

import app.coroutines.BaseViewModel;
import app.flow.core.FlowUtils;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.ChargeStatus;
import app.ui.CodeAcceptedState;

import coroutines.CoroutineBuildersKt;

import fi.melranex.features.profile.fragment.HomeChargerLocationEditable;
import fi.melranex.features.profile.logic.AccountInfoLogic;
import fi.melranex.refactor.ui.attachable.CameraPermissionViewModel;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.refactor.ui.support.SupportViewModel;
import fi.melranex.ui.common.dialog.SolidLoadingClicks;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class HomeSetupViewModel extends BaseViewModel {

    /**
     * Mutable and not set by the constructor, so it stays null until other code assigns it.
     */
    public String code;

    public final HomeChargerLocationEditable navigator;

    public final AccountInfoLogic profileRepository;

    public final HomeChargerCalls chargerRepository;

    public final HomeChargerCalls locationProvider;

    public final HomeChargerCalls codeRepository;

    public final NavigationViewModel attachable;

    public final SupportViewModel support;

    public final SolidLoadingClicks dialog;

    public final CameraPermissionViewModel attachableHelper;

    /**
     * Built by sharedState from the permission view model's permissionGranted flow, with false as
     * its first value.
     */
    public final StateFlow cameraPermissionGranted;

    public final MutableStateFlow<HomeSetupScreens> screenFlow;

    public final MutableStateFlow<ChargeStatus> codeFlow;

    public final MutableStateFlow<ChargeStatus> installFlow;

    /**
     * Raw MutableStateFlow that holds a Boolean and starts false; getIsLoading returns this same
     * instance.
     */
    public final MutableStateFlow loading;

    /**
     * Starts false; unlike the other flows it is set in its field initializer, which runs before
     * the constructor body.
     */
    public final MutableStateFlow<Boolean> connectorType = FlowUtils.mutableStateFlow(Boolean.FALSE);

    /** The loading flag and the code's state under the names the scan binding reads. */
    public final MutableStateFlow<Boolean> getIsLoading() {
        return loading;
    }

    public final MutableStateFlow<ChargeStatus> getChargeStatus() {
        return codeFlow;
    }

    /** Why a code or a charger was not accepted: RequestErrorState carries one. */
    public enum HomeSetupRequestError { InvalidCode, ChargerIsAlreadyAddedToAnotherAccount, GenericError }

    public HomeSetupViewModel(HomeChargerLocationEditable homeChargerLocationEditable, AccountInfoLogic accountInfoLogic, HomeChargerCalls chargerDataProvider, HomeChargerCalls chargerSetupService, HomeChargerCalls chargerCodeProvider, NavigationViewModel navigationViewModel, SupportViewModel supportViewModel, SolidLoadingClicks solidLoadingClicks, CameraPermissionViewModel cameraPermissionViewModel) {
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
        this.cameraPermissionGranted = sharedState(Boolean.FALSE, getScope(), cameraPermissionViewModel.getPermissionGranted(), getStarted());
        // Every new instance starts on ProInstalled, wherever an earlier setup stopped.
        this.screenFlow = FlowUtils.<HomeSetupScreens>mutableStateFlow(HomeSetupScreens.ProInstalled);
        this.codeFlow = FlowUtils.<ChargeStatus>mutableStateFlow(CodeAcceptedState.INSTANCE);
        this.installFlow = FlowUtils.<ChargeStatus>mutableStateFlow(CodeAcceptedState.INSTANCE);
        this.loading = FlowUtils.mutableStateFlow(Boolean.FALSE);
        // The location editor is one for the whole app: each setup starts from its empty form, with the zoom set to 8,
        // when this view model is built.
        homeChargerLocationEditable.clear();
    }

    /**
     * On the first screen there is no earlier one to show, so going back leaves the setup through
     * close instead of leaving screenFlow unchanged.
     */
    public final void goBack() {
        HomeSetupScreens[] values = HomeSetupScreens.values();
        MutableStateFlow screenFlow = this.screenFlow;
        // previous screen, or null when already on the first one
        HomeSetupScreens homeSetupScreens = (HomeSetupScreens) kotlin.collections.c_2.h0(kotlin.collections.c_2.i0(screenFlow.getValue(), values) - 1, values);
        if (homeSetupScreens == null) {
            close();
        } else {
            screenFlow.setValue(homeSetupScreens);
        }
    }

    /** The pager's next arrow: the screen after the current one, if any. */
    public final void goForward() {
        HomeSetupScreens[] values = HomeSetupScreens.values();
        // On the screen with ordinal 1, next is 2 and that screen is shown. On the last screen,
        // next equals values.length and nothing changes, whereas goBack closes at the start.
        int next = screenFlow.getValue().ordinal() + 1;
        if (next < values.length) {
            screenFlow.setValue(values[next]);
        }
    }

    public final void close() {
        // Returns before the close coroutine has run, so callers cannot count on the setup being
        // closed at that point.
        CoroutineBuildersKt.launch(this, null, new HomeSetupViewModel$close$1(this, null), 3);
    }

    public final void submitCode(String str) {
        // The string is handed to the coroutine as given; this method neither checks nor stores
        // it.
        CoroutineBuildersKt.launch(this, null, new HomeSetupViewModel$submitCode$1(str, this, null), 3);
    }
}

/*
 * Backs the home charger edit screen. It reads a station id from the saved navigation state, loads
 * that station when onCreate runs, and exposes actions that each launch one coroutine in the view
 * model scope. Screen state lives in mutable state flows. The loading, saving, enabled and dialog
 * flags start false, and loadState starts at LoadState.Initial. eventBus is a signal flow carrying
 * Unit events. Fragment actions such as EnablePlugAndChargeAction reach the same coroutines.
 */
package fi.melranex.features.profile.fragment;

import app.coroutines.BaseViewModel;
import app.flow.core.FlowUtils;
import app.ui.helpers.BrandResources;
import loadstate.LoadState;
import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import homecharger.HomeEditChargerFragmentArgs;
import charger.ChargerDataSource;
import coroutines.CoroutineBuildersKt;
import fi.melranex.core.util.FlowsKt;
import fi.melranex.features.ixretra.HomeLogic;
import fi.melranex.features.profile.logic.AccountInfoLogic;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.refactor.ui.support.SupportViewModel;
import fi.melranex.ui.common.dialog.SolidLoadingClicks;

public final class HomeEditChargerViewModel extends BaseViewModel {
    public final ChargerDataSource stationsSource;
    public final HomeChargerLocationEditable sessionRepository;
    public final HomeLogic ixreTraRepository;
    public final AccountInfoLogic profileLogic;
    public final NavigationViewModel navigationHandler;
    public final SupportViewModel supportHandler;
    public final SolidLoadingClicks dialogManager;
    public final BrandResources locationProvider;
    public final MutableSharedFlow<kotlin.Unit> eventBus;
    public final MutableStateFlow loadState;
    public final MutableStateFlow isLoading;
    public final MutableStateFlow<Boolean> isSaving;
    public final MutableStateFlow isEnabled;
    public final MutableStateFlow isDialogOpen;
    public final HomeEditChargerFragmentArgs args;
    /**
     * Starts at -1, the same value used when no stationId was passed. The constructor does not
     * copy it from args.
     */
    public int selectedStationId;

    public HomeEditChargerViewModel(HomeChargerLocationEditable sessionRepository, HomeLogic ixreTraRepository, AccountInfoLogic profileLogic, ChargerDataSource stationsSource, NavigationViewModel navigationHandler, SupportViewModel supportHandler, SolidLoadingClicks dialogManager, BrandResources locationProvider, SavedStateHandle savedStateHandle) {
        super(0);
        this.sessionRepository = sessionRepository;
        this.ixreTraRepository = ixreTraRepository;
        this.profileLogic = profileLogic;
        this.stationsSource = stationsSource;
        this.navigationHandler = navigationHandler;
        this.supportHandler = supportHandler;
        this.dialogManager = dialogManager;
        this.locationProvider = locationProvider;
        this.eventBus = FlowsKt.createSignal();
        this.loadState = FlowUtils.mutableStateFlow(LoadState.Initial.INSTANCE);
        Boolean bool = Boolean.FALSE;
        this.isLoading = FlowUtils.mutableStateFlow(bool);
        this.isSaving = FlowUtils.mutableStateFlow(bool);
        this.isEnabled = FlowUtils.mutableStateFlow(bool);
        this.isDialogOpen = FlowUtils.mutableStateFlow(bool);
        Integer stationId;
        // A present key holding null is rejected with IllegalArgumentException, while a missing
        // key falls back to -1. For example, opening the screen without arguments gives
        // args.stationId = -1.
        if (savedStateHandle.contains("stationId")) {
            stationId = (Integer) savedStateHandle.get("stationId");
            if (stationId == null) {
                throw new IllegalArgumentException("Argument \"stationId\" of type integer does not support null values");
            }
        } else {
            stationId = -1;
        }
        this.args = new HomeEditChargerFragmentArgs(stationId);
        this.selectedStationId = -1;
    }

    @Override
    public final void onCreate() {
        // Loading starts here rather than in the constructor, after args is set. With no argument
        // the load runs for station -1.
        int stationId = args.stationId;
        CoroutineBuildersKt.launch(this, null, new HomeEditChargerViewModel$loadStationFromId$1(stationId, this, null), 3);
    }

    /**
     * This action and each one below return right after launching, so repeated calls start
     * separate coroutines.
     */
    public final void close() {
        CoroutineBuildersKt.launch(this, null, new HomeEditChargerViewModel$close$1(this, null), 3);
    }

    public final void openHomeSetupFleetReimbursement() {
        CoroutineBuildersKt.launch(this, null, new HomeEditChargerViewModel$openHomeSetupFleetReimbursement$1(this, null), 3);
    }

    public final void enablePlugAndCharge(boolean enable) {
        CoroutineBuildersKt.launch(this, null, new HomeEditChargerViewModel$enablePlugAndCharge$1(this, enable, null), 3);
    }

    public final void showRemoveStation() {
        CoroutineBuildersKt.launch(this, null, new HomeEditChargerViewModel$showRemoveStation$1(this, null), 3);
    }

    public final void submitChargerDetails() {
        CoroutineBuildersKt.launch(this, null, new HomeEditChargerViewModel$submitChargerDetails$1(this, null), 3);
    }

    /** Why a plug and charge request failed. */
    public enum HomeEditChargerRequestError { PlugAndChargeEnableError, PlugAndChargeDisableError }
}

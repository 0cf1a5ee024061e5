package fi.melranex.features.profile.fragment;

import java.util.ArrayList;

import callback.IndexedCallback;
import coroutines.CoroutineBuildersKt;
import fi.melranex.data.local.UserPreferencesFlows;
import fi.melranex.features.ixretra.HomeLogic;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.refactor.ui.support.SupportViewModel;
import app.flow.core.FlowUtils;
import chargehistory.ErrorState;
import chargehistory.ReadyState;
import chargehistory.LoadedState;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixretra.GetHomeChargersResponse;
import charger.StationDataSource;
import app.brasaro.StepFlow;
import app.coroutines.BaseViewModel;

/**
 * Holds the home-charger list for the profile devices screen. devicesState starts as
 * LoadedState and isLoading starts false.
 */
public final class ProfileAccountDevicesViewModel extends BaseViewModel {
    public final StationDataSource deviceRepository;
    public final NavigationViewModel navigationHandler;
    public final HomeLogic ixreTraLogic;
    public final SupportViewModel supportHandler;
    public final StepFlow accountDevicesSource;
    public final MutableStateFlow devicesState;
    public final MutableStateFlow isLoading;
    public final IndexedCallback refreshTrigger;

    public ProfileAccountDevicesViewModel(HomeLogic ixreTraLogic, UserPreferencesFlows userPreferencesFlows, StationDataSource stationDataSource, NavigationViewModel navigation, SupportViewModel supportHandler) {
        super(0);
        this.ixreTraLogic = ixreTraLogic;
        this.deviceRepository = stationDataSource;
        this.navigationHandler = navigation;
        this.supportHandler = supportHandler;
        this.accountDevicesSource = new StepFlow(userPreferencesFlows.getPrivateChargers(), 2);
        this.devicesState = FlowUtils.mutableStateFlow(LoadedState.INSTANCE);
        this.isLoading = FlowUtils.mutableStateFlow(Boolean.FALSE);
        this.refreshTrigger = new IndexedCallback(this, 19);
    }

    // Publishes the chargers, or the empty state when there are none.
    public static final void applyHomeChargers(ProfileAccountDevicesViewModel viewModel, GetHomeChargersResponse response) {
        ArrayList chargers;
        // A null response and a null chargers list both lead to ErrorState.
        if (response != null) {
            chargers = response.getData();
        } else {
            chargers = null;
        }
        // Only a non-empty list produces ReadyState. For example, 0 chargers gives
        // ErrorState, and 2 chargers gives ReadyState holding those two.
        viewModel.devicesState.setValue(chargers != null && !chargers.isEmpty() ? new ReadyState(chargers) : ErrorState.INSTANCE);
    }

    public final void updateData() {
        // This launches asynchronously, so devicesState changes only after this method returns.
        UpdateDataKt.updateData(this);
    }

}

package fi.melranex.features.odometer;

import fi.melranex.data.local.UserPreferencesFlows;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.coroutines.BaseViewModel;

public final class OdometerSettingsViewModel extends BaseViewModel {

    public final MutableStateFlow enabledState;

    public OdometerSettingsViewModel(UserPreferencesFlows preferences) {
        super(0);
        // The state reads odometerEnabled, starting from Boolean.FALSE, and writes back
        // through the odometerEnabled suspend function of preferences.
        this.enabledState = asMutableState(preferences.getOdometerEnabled(), Boolean.FALSE, getStarted(), getScope(), new OdometerSettingsFragment$OdometerSettingsViewModel$enableOdometer$1(2, preferences, UserPreferencesFlows.class, "odometerEnabled", "odometerEnabled(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }
}

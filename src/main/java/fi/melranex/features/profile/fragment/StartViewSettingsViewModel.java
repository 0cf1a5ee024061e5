package fi.melranex.features.profile.fragment;

import app.coroutines.BaseViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import fi.melranex.data.local.UserPreferencesFlows;

public final class StartViewSettingsViewModel extends BaseViewModel {
    public final MutableStateFlow<Boolean> defaultViewState;

    public StartViewSettingsViewModel(UserPreferencesFlows userPreferencesFlows) {
        super(0);
        // defaultViewState follows isDefaultViewPublicOrPrivate and starts false. New boolean values
        // are stored under the same key by StartViewIsDefaultFunction.
        this.defaultViewState = updateState2(userPreferencesFlows.isDefaultViewPublicOrPrivate(), Boolean.FALSE, getStarted(), getScope(), new StartViewIsDefaultFunction(userPreferencesFlows));
    }

}

package fi.melranex.features.profile.fragment;

import app.coroutines.BaseViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import fi.melranex.data.local.UserPreferencesFlows;

public final class StartViewSettingsViewModel extends BaseViewModel {
    public final MutableStateFlow defaultViewState;

    public StartViewSettingsViewModel(UserPreferencesFlows userPreferencesFlows) {
        super(0);
        // defaultViewState follows defaultViewPublicOrPrivate and starts false. New boolean values
        // are handed to UserPreferencesFlows.isDefaultViewPublicOrPrivate.
        this.defaultViewState = updateState2(userPreferencesFlows.defaultViewPublicOrPrivate, Boolean.FALSE, getStarted(), getScope(), new StartViewSettingsViewModel$isDefaultViewPublicOrPrivate$1(2, userPreferencesFlows, UserPreferencesFlows.class, "isDefaultViewPublicOrPrivate", "isDefaultViewPublicOrPrivate(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }

}

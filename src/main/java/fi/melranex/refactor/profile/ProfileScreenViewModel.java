/*
 * Holds the profile screen's state, which starts at ProfileDefaultItem, and launches a coroutine
 * on construction to fetch the profile data; errorFlow wraps the same state flow.
 */
package fi.melranex.refactor.profile;

import coroutines.CoroutineBuildersKt;

import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser;

import app.flow.core.ErrorFlow;
import app.flow.core.FlowUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.profile.ui.CardsRepository;
import app.profile.ui.ProfileDefaultItem;

import app.coroutines.BaseViewModel;

public final class ProfileScreenViewModel extends BaseViewModel {

    public final RetrieveUser retrieveUser;

    public final MutableStateFlow<CardsRepository> profileState;
    public final ErrorFlow errorFlow;

    public ProfileScreenViewModel(RetrieveUser retrieveUser) {
        super(0);
        this.retrieveUser = retrieveUser;

        this.profileState = FlowUtils.mutableStateFlow(ProfileDefaultItem.INSTANCE);
        this.errorFlow = new ErrorFlow(profileState);

        // This is started in the constructor, so the fetch begins as soon as the view model exists
        // and the screen does not have to trigger it.
        CoroutineBuildersKt.launch(this, null, new ProfileScreenViewModel$fetchProfileData$1(this, null), 3);
    }
}

/*
 * View model exposing a StateFlow of TopUpInformation derived from the observed user flow. The
 * flow is shared in the view model's scope under its SharingStarted policy, and the price
 * formatter is kept in events2.
 */
package app.payment.cards;

import app.payment.model.TopUpInformation;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser;

import app.ui.helpers.PriceFormatter;

import lambdas.FlowMapper;

import app.coroutines.BaseViewModel;

public final class ManageCardViewModel extends BaseViewModel {
    public final PriceFormatter events2;
    public final StateFlow<TopUpInformation> state;

    public ManageCardViewModel(RetrieveUser retrieveUser, PriceFormatter m) {
        super(0);

        events2 = m;
        kotlinx.coroutines.flow.Flow user = retrieveUser.observeUser();
        // events2 is assigned before this is handed to FlowMapper, so it is already set if the
        // mapper reads it.
        FlowMapper mapper = new FlowMapper(7, user, this);
        SharingStarted started = getStarted();
        state = sharedState(null, getScope(), mapper, started);
    }
}

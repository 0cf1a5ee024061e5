/*
 * Backs the edit account screen's inner actions and holds the analytics tracker and navigation
 * view model they use; selecting a country code is handed off to a helper function that receives
 * this view model.
 */
package fi.melranex.features.profile.account;


import analytics.AnalyticsTrackerWrapper;

import app.coroutines.BaseViewModel;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;

public final class EditAccountInnerViewModel extends BaseViewModel {
    public final AnalyticsTrackerWrapper analyticsTracker;
    public final NavigationViewModel attachable;

    public EditAccountInnerViewModel(AnalyticsTrackerWrapper analyticsTracker, NavigationViewModel attachable) {
        super(0);
        this.analyticsTracker = analyticsTracker;
        this.attachable = attachable;
    }

    public final void selectCountryCode() {
        EditAccountInnerViewModelSelectCountryCodeKt.selectCountryCode(this);
    }
}

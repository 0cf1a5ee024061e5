package fi.melranex.logic;

import app.flow.FlowAdapter;

import app.flow3.TakeWhileFlow;

import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings;

import app.resourcestring.ResourceStringKeys;

public final class DefaultLocationLogic {

    public final RetrieveResourceStrings account;

    public DefaultLocationLogic(RetrieveResourceStrings retrieveResourceStrings) {
        this.account = retrieveResourceStrings;
    }

    /**
     * Combines the default latitude and longitude resource strings into a single flow for the
     * default map location.
     */
    public final TakeWhileFlow defaultLocation() {
        ResourceStringKeys obj = ResourceStringKeys.UrlFeedbackPositive;
        FlowAdapter flowAdapter = this.account.getStrings("MapLocationDefaultLat");
        ResourceStringKeys obj2 = ResourceStringKeys.UrlFeedbackPositive;
        return com.bumptech.glide.d_2.f(flowAdapter, this.account.getStrings("MapLocationDefaultLng"), new ApiResourcesLogic$getDefaultLocation$1(3, null));
    }
}

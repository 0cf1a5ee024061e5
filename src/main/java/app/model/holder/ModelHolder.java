/*
 * Keeps one SellerNotificationsApi reference in a final field so it can be passed as a single
 * object.
 */
package app.model.holder;

import sellernotifications.SellerNotificationsApi;

public final class ModelHolder {
    public final SellerNotificationsApi model;

    public ModelHolder(SellerNotificationsApi sellerNotificationsApi) {
        this.model = sellerNotificationsApi;
    }
}

package fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels;

import serialization.TypeSerializer;

public final class SellerNotificationsApiModelCompanion {
    public final TypeSerializer serializer() {
        // Returns the shared OpenUrlSerializer singleton for this model.
        return OpenUrlSerializer.INSTANCE;
    }
}

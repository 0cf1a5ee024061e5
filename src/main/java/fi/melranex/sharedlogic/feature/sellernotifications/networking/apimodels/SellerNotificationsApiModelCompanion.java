/*
 * Returns the shared OpenUrlSerializer instance as this companion's kotlinx serializer.
 */
package fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels;

import kotlinx.serialization.KSerializer;

public final class SellerNotificationsApiModelCompanion {
    public final KSerializer serializer() {
        return OpenUrlSerializer.INSTANCE;
    }
}

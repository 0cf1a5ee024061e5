/*
 * Forces PaymentMethod's lazy serializer on the first call and returns it cast to KSerializer.
 */
package app.domain.models;

import kotlinx.serialization.KSerializer;

public final class PaymentMethodCompanion {
    public final KSerializer serializer() {
        return (KSerializer) PaymentMethod.serializerLazy.getValue();
    }
}

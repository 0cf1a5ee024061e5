package app.domain.models;

import oc.b_2;

public final class PaymentMethodCompanion {
    public final b_2 serializer() {
        // The serializer is created on first call, and later calls reuse it.
        return (b_2) PaymentMethod.serializerLazy.getValue();
    }
}

package app.domain.models;

import oc.b_2;

public final class LegalLinkCompanion {
    public final b_2 serializer() {
        // The serializer is created on first call, and later calls reuse it.
        return (b_2) LegalLink.serializerLazy.getValue();
    }
}

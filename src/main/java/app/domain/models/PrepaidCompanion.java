package app.domain.models;

import oc.b_2;

public final class PrepaidCompanion {
    public final b_2 serializer() {
        // Returns the shared serializer instance; no new serializer is made per call.
        return PrepaidSerializer.INSTANCE;
    }
}

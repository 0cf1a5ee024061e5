package app.domain.models;

import oc.b_2;

public final class ActionCompanion {
    public final b_2 serializer() {
        // Returns the shared serializer instance; no new serializer is made per call.
        return ChargeCountrySerializer.instance;
    }
}

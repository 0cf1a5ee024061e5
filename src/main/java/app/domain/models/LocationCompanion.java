package app.domain.models;

import oc.b_2;

public final class LocationCompanion {
    public final b_2 serializer() {
        // Returns the shared serializer instance; no new serializer is made per call.
        return LocationSerializer.instance;
    }
}

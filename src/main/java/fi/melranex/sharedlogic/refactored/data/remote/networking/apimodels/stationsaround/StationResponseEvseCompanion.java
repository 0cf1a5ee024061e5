package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround;

import serialization.TypeSerializer;

public final class StationResponseEvseCompanion {
    public final TypeSerializer serializer() {
        // Returns the shared StationResponseEvseSerializer instance, not a new one per call.
        return StationResponseEvseSerializer.INSTANCE;
    }
}

package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround;

import serialization.TypeSerializer;

public final class ConnectorCompanion {
    public final TypeSerializer serializer() {
        // Returns the shared ConnectorSerializer instance, not a new one per call.
        return ConnectorSerializer.INSTANCE;
    }
}

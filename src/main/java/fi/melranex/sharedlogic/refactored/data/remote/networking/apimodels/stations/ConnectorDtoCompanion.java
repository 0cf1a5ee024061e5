package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import serialization.TypeSerializer;

public final class ConnectorDtoCompanion {
    public final TypeSerializer serializer() {
        // Returns the shared ConnectorDtoSerializer instance, not a new one per call.
        return ConnectorDtoSerializer.INSTANCE;
    }
}

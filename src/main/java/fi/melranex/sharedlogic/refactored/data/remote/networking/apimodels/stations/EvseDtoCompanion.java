package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import serialization.TypeSerializer;

public final class EvseDtoCompanion {
    public final TypeSerializer serializer() {
        // Returns the shared EvseDtoSerializer instance, not a new one per call.
        return EvseDtoSerializer.INSTANCE;
    }
}

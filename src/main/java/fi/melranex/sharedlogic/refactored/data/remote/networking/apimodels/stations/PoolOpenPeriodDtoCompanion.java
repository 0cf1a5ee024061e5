package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import serialization.TypeSerializer;

public final class PoolOpenPeriodDtoCompanion {
    public final TypeSerializer serializer() {
        // Returns the shared PoolOpenPeriodDtoSerializer instance, not a new one per call.
        return PoolOpenPeriodDtoSerializer.INSTANCE;
    }
}

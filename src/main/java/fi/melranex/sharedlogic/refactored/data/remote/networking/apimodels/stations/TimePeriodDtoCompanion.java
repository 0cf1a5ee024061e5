package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import serialization.TypeSerializer;

public final class TimePeriodDtoCompanion {
    public final TypeSerializer serializer() {
        // Returns the shared TimePeriodDtoSerializer instance, not a new one per call.
        return TimePeriodDtoSerializer.INSTANCE;
    }
}

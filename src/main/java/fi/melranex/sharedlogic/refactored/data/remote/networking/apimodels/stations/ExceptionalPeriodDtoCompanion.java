package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import serialization.TypeSerializer;

public final class ExceptionalPeriodDtoCompanion {
    public final TypeSerializer serializer() {
        // Returns the shared ExceptionalPeriodDtoSerializer instance, not a new one per call.
        return ExceptionalPeriodDtoSerializer.INSTANCE;
    }
}

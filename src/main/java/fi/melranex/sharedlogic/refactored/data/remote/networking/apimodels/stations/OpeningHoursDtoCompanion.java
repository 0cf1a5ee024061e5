package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import serialization.TypeSerializer;

public final class OpeningHoursDtoCompanion {
    public final TypeSerializer serializer() {
        // Returns the shared OpeningHoursDtoSerializer instance, not a new one per call.
        return OpeningHoursDtoSerializer.INSTANCE;
    }
}

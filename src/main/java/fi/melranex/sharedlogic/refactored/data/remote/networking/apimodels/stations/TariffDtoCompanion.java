package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import serialization.TypeSerializer;

public final class TariffDtoCompanion {
    public final TypeSerializer serializer() {
        // Returns the shared TariffDtoSerializer instance, not a new one per call.
        return TariffDtoSerializer.INSTANCE;
    }
}

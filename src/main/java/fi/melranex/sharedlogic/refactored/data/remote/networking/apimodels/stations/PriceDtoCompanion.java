package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import serialization.TypeSerializer;

public final class PriceDtoCompanion {
    public final TypeSerializer serializer() {
        // Returns the shared PriceDtoSerializer instance, not a new one per call.
        return PriceDtoSerializer.INSTANCE;
    }
}

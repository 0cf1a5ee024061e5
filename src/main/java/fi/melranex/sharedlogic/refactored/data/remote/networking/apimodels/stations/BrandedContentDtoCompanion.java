package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import serialization.TypeSerializer;

public final class BrandedContentDtoCompanion {
    public final TypeSerializer serializer() {
        // Returns the shared BrandedContentDtoSerializer instance, not a new one per call.
        return BrandedContentDtoSerializer.INSTANCE;
    }
}

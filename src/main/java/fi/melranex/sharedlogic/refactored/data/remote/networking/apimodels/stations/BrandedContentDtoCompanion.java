/*
 * Returns the BrandedContentDtoSerializer singleton as the kotlinx serializer this companion
 * provides.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import kotlinx.serialization.KSerializer;

public final class BrandedContentDtoCompanion {
    public final KSerializer serializer() {
        return BrandedContentDtoSerializer.INSTANCE;
    }
}

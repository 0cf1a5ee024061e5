/*
 * Returns the PriceDtoSerializer singleton as the kotlinx serializer for this companion.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import kotlinx.serialization.KSerializer;

public final class PriceDtoCompanion {
    public final KSerializer serializer() {
        return PriceDtoSerializer.INSTANCE;
    }
}

/*
 * Hands out the shared TariffDtoSerializer instance as this companion's kotlinx serializer.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import kotlinx.serialization.KSerializer;

public final class TariffDtoCompanion {
    public final KSerializer serializer() {
        return TariffDtoSerializer.INSTANCE;
    }
}

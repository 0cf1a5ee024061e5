/*
 * Hands out the shared PoolOpenPeriodDtoSerializer instance as this companion's kotlinx
 * serializer.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import kotlinx.serialization.KSerializer;

public final class PoolOpenPeriodDtoCompanion {
    public final KSerializer serializer() {
        return PoolOpenPeriodDtoSerializer.INSTANCE;
    }
}

/*
 * Hands out the shared ExceptionalPeriodDtoSerializer instance as this companion's kotlinx
 * serializer.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import kotlinx.serialization.KSerializer;

public final class ExceptionalPeriodDtoCompanion {
    public final KSerializer serializer() {
        return ExceptionalPeriodDtoSerializer.INSTANCE;
    }
}

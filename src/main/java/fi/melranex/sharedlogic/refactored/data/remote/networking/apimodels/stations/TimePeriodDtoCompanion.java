/*
 * Returns the TimePeriodDtoSerializer singleton as the kotlinx serializer for this companion.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import kotlinx.serialization.KSerializer;

public final class TimePeriodDtoCompanion {
    public final KSerializer serializer() {
        return TimePeriodDtoSerializer.INSTANCE;
    }
}

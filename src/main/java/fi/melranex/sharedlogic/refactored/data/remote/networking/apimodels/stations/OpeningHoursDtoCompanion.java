/*
 * Returns the OpeningHoursDtoSerializer singleton as the kotlinx serializer this companion
 * provides.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import kotlinx.serialization.KSerializer;

public final class OpeningHoursDtoCompanion {
    public final KSerializer serializer() {
        return OpeningHoursDtoSerializer.INSTANCE;
    }
}

/*
 * Returns the StationResponseEvseSerializer singleton as the kotlinx serializer this companion
 * provides.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround;

import kotlinx.serialization.KSerializer;

public final class StationResponseEvseCompanion {
    public final KSerializer serializer() {
        return StationResponseEvseSerializer.INSTANCE;
    }
}

/*
 * Returns the EvseDtoSerializer singleton as the kotlinx serializer for this companion.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import kotlinx.serialization.KSerializer;

public final class EvseDtoCompanion {
    public final KSerializer serializer() {
        return EvseDtoSerializer.INSTANCE;
    }
}

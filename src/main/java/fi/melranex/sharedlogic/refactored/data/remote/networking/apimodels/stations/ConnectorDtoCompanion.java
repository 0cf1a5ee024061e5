/*
 * Hands out the shared ConnectorDtoSerializer instance as this companion's kotlinx serializer.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations;

import kotlinx.serialization.KSerializer;

public final class ConnectorDtoCompanion {
    public final KSerializer serializer() {
        return ConnectorDtoSerializer.INSTANCE;
    }
}

/*
 * Hands out the shared ConnectorSerializer instance as this companion's kotlinx serializer.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround;

import kotlinx.serialization.KSerializer;

public final class ConnectorCompanion {
    public final KSerializer serializer() {
        return ConnectorSerializer.INSTANCE;
    }
}

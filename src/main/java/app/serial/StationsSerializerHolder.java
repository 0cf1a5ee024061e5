/*
 * Returns the current value of StationDetailsDtoSerializer.INSTANCE, from the remote stations API
 * models package, as a raw KSerializer that callers must cast or use unchecked.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDtoSerializer;

public final class StationsSerializerHolder {

    public final KSerializer serializer() {
        StationDetailsDtoSerializer serializer = StationDetailsDtoSerializer.INSTANCE;
        return serializer;
    }
}

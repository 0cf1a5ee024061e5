package app.serial;

import oc.b_2;

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDtoSerializer;

public final class StationsSerializerHolder {

    /**
     * Returns the shared StationDetailsDtoSerializer singleton, never a new instance.
     */
    public final b_2 serializer() {
        StationDetailsDtoSerializer serializer = StationDetailsDtoSerializer.INSTANCE;
        return serializer;
    }
}

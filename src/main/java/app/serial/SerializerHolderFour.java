package app.serial;

import oc.b_2;

public final class SerializerHolderFour {

    /**
     * Returns the shared StationStatusDtoSerializer singleton, never a new instance.
     */
    public final b_2 serializer() {
        StationStatusDtoSerializer serializer = StationStatusDtoSerializer.INSTANCE;
        return serializer;
    }
}

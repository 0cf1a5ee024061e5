package app.serial;

import oc.b_2;

public final class SerializerHolderThree {

    /**
     * Returns the shared StationEvsesRequestBodySerializer singleton, never a new instance.
     */
    public final b_2 serializer() {
        StationEvsesRequestBodySerializer serializer = StationEvsesRequestBodySerializer.INSTANCE;
        return serializer;
    }
}

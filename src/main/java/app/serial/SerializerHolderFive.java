package app.serial;

import oc.b_2;

public final class SerializerHolderFive {

    /**
     * Returns the shared EvseSerializer singleton, never a new instance.
     */
    public final b_2 serializer() {
        EvseSerializer serializer = EvseSerializer.INSTANCE;
        return serializer;
    }
}

package app.serial;

import oc.b_2;

public final class SerializerHolderSix {

    /**
     * Returns the shared ConnectorSerializer singleton, never a new instance.
     */
    public final b_2 serializer() {
        ConnectorSerializer serializer = ConnectorSerializer.INSTANCE;
        return serializer;
    }
}

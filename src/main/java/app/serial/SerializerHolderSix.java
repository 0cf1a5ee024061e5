/*
 * Hands back ConnectorSerializer.INSTANCE as a raw KSerializer every time it is called.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderSix {

    public final KSerializer serializer() {
        ConnectorSerializer serializer = ConnectorSerializer.INSTANCE;
        return serializer;
    }
}

/*
 * Hands back StationStatusDtoSerializer.INSTANCE as a raw KSerializer each time it is called.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderFour {

    public final KSerializer serializer() {
        StationStatusDtoSerializer serializer = StationStatusDtoSerializer.INSTANCE;
        return serializer;
    }
}

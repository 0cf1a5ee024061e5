/*
 * Returns StationEvsesRequestBodySerializer.INSTANCE, typed only as a raw KSerializer, every time
 * it is called.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderThree {

    public final KSerializer serializer() {
        StationEvsesRequestBodySerializer serializer = StationEvsesRequestBodySerializer.INSTANCE;
        return serializer;
    }
}

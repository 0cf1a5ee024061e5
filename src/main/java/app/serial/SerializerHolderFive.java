/*
 * Returns EvseSerializer.INSTANCE, typed only as a raw KSerializer, on each call.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderFive {

    public final KSerializer serializer() {
        EvseSerializer serializer = EvseSerializer.INSTANCE;
        return serializer;
    }
}

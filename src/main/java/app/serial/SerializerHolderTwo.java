/*
 * Returns GetFavouriteStationsResponseSerializer.INSTANCE, typed only as a raw KSerializer, every
 * time it is called.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderTwo {

    public final KSerializer serializer() {
        GetFavouriteStationsResponseSerializer serializer = GetFavouriteStationsResponseSerializer.INSTANCE;
        return serializer;
    }
}

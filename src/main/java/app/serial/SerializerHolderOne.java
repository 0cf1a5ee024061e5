/*
 * Returns AddFavouriteStationRequestBodySerializer.INSTANCE, typed only as a raw KSerializer,
 * every time it is called.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderOne {

    public final KSerializer serializer() {
        AddFavouriteStationRequestBodySerializer serializer = AddFavouriteStationRequestBodySerializer.INSTANCE;
        return serializer;
    }
}

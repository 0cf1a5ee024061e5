package app.serial;

import oc.b_2;

public final class SerializerHolderOne {

    /**
     * Returns the shared AddFavouriteStationRequestBodySerializer singleton, never a new instance.
     */
    public final b_2 serializer() {
        AddFavouriteStationRequestBodySerializer serializer = AddFavouriteStationRequestBodySerializer.INSTANCE;
        return serializer;
    }
}

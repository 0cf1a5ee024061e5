package app.serial;

import oc.b_2;

public final class SerializerHolderTwo {

    /**
     * Returns the shared GetFavouriteStationsResponseSerializer singleton, never a new instance.
     */
    public final b_2 serializer() {
        GetFavouriteStationsResponseSerializer serializer = GetFavouriteStationsResponseSerializer.INSTANCE;
        return serializer;
    }
}

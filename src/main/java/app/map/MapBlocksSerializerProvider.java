package app.map;

public final class MapBlocksSerializerProvider {

    /**
     * Always returns the shared MapStateSerializer instance; it never builds a new one.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return MapStateSerializer.INSTANCE;
    }
}

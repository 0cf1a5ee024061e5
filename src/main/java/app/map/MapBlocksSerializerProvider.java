package app.map;

public final class MapBlocksSerializerProvider {

    /**
     * Always returns the shared MapState serializer; it never builds a new one.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return MapState.Companion.serializer();
    }
}

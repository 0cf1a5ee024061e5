package app.map;

public final class MapSerializerProvider {

    /**
     * Always returns the shared StationClusterItemSerializer instance; it never builds a new one.
     */
    public final oc.b_2 serializer() {
        return StationClusterItemSerializer.INSTANCE;
    }
}

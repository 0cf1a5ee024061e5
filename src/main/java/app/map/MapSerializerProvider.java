/*
 * Returns the object held in StationClusterItemSerializer.INSTANCE as the KSerializer on each
 * call.
 */
package app.map;

public final class MapSerializerProvider {

    public final kotlinx.serialization.KSerializer serializer() {
        return StationClusterItemSerializer.INSTANCE;
    }
}

/*
 * Returns the shared LocationSerializer instance as Location2's companion serializer.
 */
package app.domain.models;

import kotlinx.serialization.KSerializer;

public final class LocationCompanion {
    public final KSerializer serializer() {
        return LocationSerializer.INSTANCE;
    }
}

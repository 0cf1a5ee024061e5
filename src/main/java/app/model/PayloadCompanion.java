/*
 * Returns the shared MapBlockKeySerializer instance, typed as a ModelSerializer.
 */
package app.model;

import serialization.ModelSerializer;

public final class PayloadCompanion {
    public final ModelSerializer serializer() {
        return MapBlockKeySerializer.instance;
    }
}

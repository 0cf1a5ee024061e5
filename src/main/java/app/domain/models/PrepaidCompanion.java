/*
 * Returns the shared PrepaidSerializer instance as Prepaid's companion serializer.
 */
package app.domain.models;

import kotlinx.serialization.KSerializer;

public final class PrepaidCompanion {
    public final KSerializer serializer() {
        return PrepaidSerializer.INSTANCE;
    }
}

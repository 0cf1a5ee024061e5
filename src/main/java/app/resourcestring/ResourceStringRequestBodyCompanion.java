/*
 * Returns the singleton ResourceStringRequestBodySerializer as a KSerializer.
 */
package app.resourcestring;

import kotlinx.serialization.KSerializer;

public final class ResourceStringRequestBodyCompanion {
    public final KSerializer serializer() {
        return ResourceStringRequestBodySerializer.INSTANCE;
    }
}

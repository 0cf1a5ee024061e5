/*
 * Delegates to the ResourceStringResponse companion to obtain its KSerializer.
 */
package app.resourcestring;

import kotlinx.serialization.KSerializer;

public final class ResourceSerializerHolder {
    public final KSerializer serializer() {
        return ResourceStringResponse.Companion.serializer();
    }
}

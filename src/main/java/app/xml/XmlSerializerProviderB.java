/*
 * Returns the object held in ButtonDtoSerializer.instance as the KSerializer on each call.
 */
package app.xml;

public final class XmlSerializerProviderB {

    public final kotlinx.serialization.KSerializer serializer() {
        return ButtonDtoSerializer.instance;
    }
}

/*
 * Returns the object held in NotificationDtoSerializer.instance as the KSerializer on each call.
 */
package app.xml;

public final class XmlSerializerProviderI {

    public final kotlinx.serialization.KSerializer serializer() {
        return NotificationDtoSerializer.instance;
    }
}

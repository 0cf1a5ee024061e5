/*
 * Returns the object held in ParagraphDtoSerializer.instance as the KSerializer on each call.
 */
package app.xml;

public final class XmlSerializerProviderL {

    public final kotlinx.serialization.KSerializer serializer() {
        return ParagraphDtoSerializer.instance;
    }
}

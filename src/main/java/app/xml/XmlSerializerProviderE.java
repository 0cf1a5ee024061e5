/*
 * Returns the object held in DisplayFrequencyDtoSerializer.instance as the KSerializer on each
 * call.
 */
package app.xml;

public final class XmlSerializerProviderE {

    public final kotlinx.serialization.KSerializer serializer() {
        return DisplayFrequencyDtoSerializer.instance;
    }
}

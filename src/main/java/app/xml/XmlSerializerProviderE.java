package app.xml;

public final class XmlSerializerProviderE {

    /**
     * Always hands out the single shared DisplayFrequencyDtoSerializer instance.
     */
    public final oc.b_2 serializer() {
        return DisplayFrequencyDtoSerializer.instance;
    }
}

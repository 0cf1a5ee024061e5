package app.xml;

public final class XmlSerializerProviderB {

    /**
     * Always hands out the single shared ButtonDtoSerializer instance.
     */
    public final oc.b_2 serializer() {
        return ButtonDtoSerializer.instance;
    }
}

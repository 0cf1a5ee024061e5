package app.xml;

public final class XmlSerializerProviderL {

    /**
     * Always hands out the single shared ParagraphDtoSerializer instance.
     */
    public final oc.b_2 serializer() {
        return ParagraphDtoSerializer.instance;
    }
}

package app.xml;

public final class XmlSerializerProviderO {

    /**
     * Always hands out the single shared ZalbeTixSerializer instance.
     */
    public final oc.b_2 serializer() {
        return ZalbeTixSerializer.instance;
    }
}

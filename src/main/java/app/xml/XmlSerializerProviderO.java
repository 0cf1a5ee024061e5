package app.xml;

public final class XmlSerializerProviderO {

    /**
     * Always hands out the single shared ZalbeTixSerializer instance.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return ZalbeTixSerializer.INSTANCE;
    }
}

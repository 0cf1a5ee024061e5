package app.xml;

public final class XmlSerializerProviderI {

    /**
     * Always hands out the single shared NotificationDtoSerializer instance.
     */
    public final oc.b_2 serializer() {
        return NotificationDtoSerializer.instance;
    }
}

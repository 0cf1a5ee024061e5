package app.resourcestring;

import serial.KSerializer;

public final class ResourceStringRequestBodyCompanion {
    /**
     * Returns the INSTANCE field rather than creating a serializer per call.
     */
    public final KSerializer serializer() {
        return ResourceStringRequestBodySerializer.INSTANCE;
    }
}

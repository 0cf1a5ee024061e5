package app.model;

import serialization.ModelSerializer;

public final class NotificationPayloadCompanion {
    /**
     * Returns the shared serializer instance rather than building one per call.
     */
    public final ModelSerializer serializer() {
        return NotificationPayloadSerializer.instance;
    }
}

/*
 * Returns the shared NotificationPayloadSerializer instance from serializer().
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class NotificationPayloadCompanion {
    public final KSerializer serializer() {
        return NotificationPayloadSerializer.INSTANCE;
    }
}

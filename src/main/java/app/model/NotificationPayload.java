/*
 * Immutable serializable value that holds one int action. Equality, hashing and toString depend
 * only on that action, and the static Companion supplies the serializer for the type.
 */
package app.model;

import kotlinx.serialization.Serializable;

import text.StringBuilders;

@Serializable
public final class NotificationPayload {
    public static final NotificationPayloadCompanion Companion = new NotificationPayloadCompanion();
    public final int action;

    // Bit 0 of seenMask is set when action was present.
    public NotificationPayload(int seenMask, int action) {
        // When bit 0 is clear the passed action is ignored: seenMask 2 with action 7 stores 0,
        // while seenMask 1 with action 7 stores 7.
        if ((seenMask & 1) == 0) {
            this.action = 0;
        } else {
            this.action = action;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationPayload)) {
            return false;
        }
        return this.action == ((NotificationPayload) other).action;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.action);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("NotificationPayload(action="), this.action, ")");
    }
}

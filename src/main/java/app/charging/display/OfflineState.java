/*
 * Defines a singleton display state shared through INSTANCE. Equality goes by type, so any
 * OfflineState matches INSTANCE, and toString gives "Offline".
 */
package app.charging.display;

public final class OfflineState extends BaseDisplayable {
    public static final OfflineState INSTANCE = new OfflineState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OfflineState)) {
            return false;
        } else {
            OfflineState state = (OfflineState)other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Fixed, so it agrees with equals, which treats all instances as equal.
        return 1293586075;
    }

    @Override
    public final String toString() {
        return "Offline";
    }
}

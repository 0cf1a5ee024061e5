/*
 * Defines a singleton display state shared through INSTANCE. Equality goes by type, so any
 * FreeState matches INSTANCE, and toString gives "Free".
 */
package app.charging.display;

public final class FreeState extends BaseDisplayable {
    public static final FreeState INSTANCE = new FreeState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FreeState)) {
            return false;
        } else {
            FreeState state = (FreeState)other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Fixed, so it agrees with equals, which treats all instances as equal.
        return -1553067852;
    }

    @Override
    public final String toString() {
        return "Free";
    }
}

/*
 * Defines a singleton display state shared through INSTANCE. Equality goes by type, so any
 * DisabledState matches INSTANCE, and toString gives "Disabled".
 */
package app.charging.display;

public final class DisabledState extends BaseDisplayable {
    public static final DisabledState INSTANCE = new DisabledState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DisabledState)) {
            return false;
        } else {
            DisabledState state = (DisabledState)other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Fixed, so it agrees with equals, which treats all instances as equal.
        return -1815228220;
    }

    @Override
    public final String toString() {
        return "Disabled";
    }
}

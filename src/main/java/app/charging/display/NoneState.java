/*
 * Defines a singleton display state shared through INSTANCE. Equality goes by type, so any
 * NoneState matches INSTANCE, and toString gives "None".
 */
package app.charging.display;

public final class NoneState extends BaseDisplayable {
    public static final NoneState INSTANCE = new NoneState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NoneState)) {
            return false;
        } else {
            NoneState state = (NoneState)other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Fixed, so it agrees with equals, which treats all instances as equal.
        return -1552832128;
    }

    @Override
    public final String toString() {
        return "None";
    }
}

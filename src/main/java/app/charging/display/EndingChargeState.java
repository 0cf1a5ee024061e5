/*
 * Defines a singleton display state shared through INSTANCE. Equality goes by type, so any
 * EndingChargeState matches INSTANCE, and toString gives "EndingCharge".
 */
package app.charging.display;

public final class EndingChargeState extends BaseDisplayable {
    public static final EndingChargeState INSTANCE = new EndingChargeState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EndingChargeState)) {
            return false;
        } else {
            EndingChargeState state = (EndingChargeState)other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Fixed, so it agrees with equals, which treats all instances as equal.
        return 1100948739;
    }

    @Override
    public final String toString() {
        return "EndingCharge";
    }
}

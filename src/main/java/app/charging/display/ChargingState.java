/*
 * Defines a singleton display state shared through INSTANCE. Equality goes by type, so any
 * ChargingState matches INSTANCE, and toString gives "Charging".
 */
package app.charging.display;

public final class ChargingState extends BaseDisplayable {
    public static final ChargingState INSTANCE = new ChargingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChargingState)) {
            return false;
        } else {
            ChargingState state = (ChargingState)other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Fixed, so it agrees with equals, which treats all instances as equal.
        return -650053447;
    }

    @Override
    public final String toString() {
        return "Charging";
    }
}

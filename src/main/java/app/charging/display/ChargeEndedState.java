/*
 * Defines a singleton display state shared through INSTANCE. Equality goes by type, so any
 * ChargeEndedState equals INSTANCE, and toString gives "ChargeEnded".
 */
package app.charging.display;

public final class ChargeEndedState extends BaseDisplayable {
    public static final ChargeEndedState INSTANCE = new ChargeEndedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChargeEndedState)) {
            return false;
        } else {
            ChargeEndedState state = (ChargeEndedState)other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Fixed, so it agrees with equals, which treats all instances as equal.
        return 113224990;
    }

    @Override
    public final String toString() {
        return "ChargeEnded";
    }
}

/*
 * The ready ChargeState, with one shared instance and equality by type.
 */
package charging.ui;

public final class Ready extends ChargeState {
    public static final Ready INSTANCE = new Ready();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // There are no fields to compare, so any instance equals any other.
        if (!(other instanceof Ready)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 667255931;
    }

    @Override
    public final String toString() {
        return "Ready";
    }
}

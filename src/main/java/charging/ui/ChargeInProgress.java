/*
 * The in-progress ChargeState, held as one shared instance.
 */
package charging.ui;

public final class ChargeInProgress extends ChargeState {
    public static final ChargeInProgress INSTANCE = new ChargeInProgress();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the type is compared, because there are no fields; every instance is equal to every
        // other.
        return !(other instanceof ChargeInProgress) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1110444654;
    }

    @Override
    public final String toString() {
        return "ChargeInProgress";
    }
}

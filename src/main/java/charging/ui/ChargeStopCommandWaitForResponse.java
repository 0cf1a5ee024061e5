/*
 * A ChargeState with one shared instance, compared purely by type.
 */
package charging.ui;

public final class ChargeStopCommandWaitForResponse extends ChargeState {
    public static final ChargeStopCommandWaitForResponse INSTANCE = new ChargeStopCommandWaitForResponse();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because there are no fields, every instance of this final class is equal, and the
        // constant hash code is consistent with that.
        if (!(other instanceof ChargeStopCommandWaitForResponse)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 887450440;
    }

    @Override
    public final String toString() {
        return "ChargeStopCommandWaitForResponse";
    }
}

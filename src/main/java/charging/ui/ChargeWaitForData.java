/*
 * A ChargeState with no fields, kept as one shared instance.
 */
package charging.ui;

public final class ChargeWaitForData extends ChargeState {
    public static final ChargeWaitForData INSTANCE = new ChargeWaitForData();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Every instance of this final type is equal, and each one returns the same fixed hash.
        if (!(other instanceof ChargeWaitForData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1614708638;
    }

    @Override
    public final String toString() {
        return "ChargeWaitForData";
    }
}

/*
 * A ChargeState with one shared instance; it has no fields, so every instance equals every other.
 */
package charging.ui;

public final class ChargeStopCommandCalled extends ChargeState {
    public static final ChargeStopCommandCalled INSTANCE = new ChargeStopCommandCalled();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so only this exact type passes, and the fixed hash matches that
        // rule.
        if (!(other instanceof ChargeStopCommandCalled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1968567734;
    }

    @Override
    public final String toString() {
        return "ChargeStopCommandCalled";
    }
}

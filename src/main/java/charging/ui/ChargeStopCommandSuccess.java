/*
 * A HomeCharger value with no fields, held as one shared instance.
 */
package charging.ui;

public final class ChargeStopCommandSuccess extends HomeCharger {
    public static final ChargeStopCommandSuccess INSTANCE = new ChargeStopCommandSuccess();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on type, so every instance equals INSTANCE and shares its constant
        // hash.
        if (!(other instanceof ChargeStopCommandSuccess)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1934670751;
    }

    @Override
    public final String toString() {
        return "ChargeStopCommandSuccess";
    }
}

/*
 * A HomeCharger value with no fields and a single shared instance, equal to any other instance of
 * its type.
 */
package charging.ui;

public final class ChargeInProgressErrorMismatchedId extends HomeCharger {
    public static final ChargeInProgressErrorMismatchedId INSTANCE = new ChargeInProgressErrorMismatchedId();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this type check is exact, and the fixed hash code stays
        // consistent with it.
        if (!(other instanceof ChargeInProgressErrorMismatchedId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -661394535;
    }

    @Override
    public final String toString() {
        return "ChargeInProgressErrorMismatchedId";
    }
}

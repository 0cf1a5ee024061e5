/*
 * A ChargeState whose instances have no fields and therefore all compare equal.
 */
package charging.ui;

public final class ChargeStartCommandCalled extends ChargeState {
    public static final ChargeStartCommandCalled INSTANCE = new ChargeStartCommandCalled();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by type only, so a second instance behaves exactly like INSTANCE in sets and
        // maps.
        if (!(other instanceof ChargeStartCommandCalled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 222984546;
    }

    @Override
    public final String toString() {
        return "ChargeStartCommandCalled";
    }
}

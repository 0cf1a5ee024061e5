/*
 * A HomeCharger value with one shared instance and equality by type.
 */
package charging.ui;

public final class ChargeStartCommandSuccess extends HomeCharger {
    public static final ChargeStartCommandSuccess INSTANCE = new ChargeStartCommandSuccess();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any instance passes this check, and the constant hashCode keeps hashed collections
        // consistent with it.
        if (!(other instanceof ChargeStartCommandSuccess)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -364429547;
    }

    @Override
    public final String toString() {
        return "ChargeStartCommandSuccess";
    }
}

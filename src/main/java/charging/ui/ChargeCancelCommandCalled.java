/*
 * A HomeCharger value with one shared instance, compared by type alone.
 */
package charging.ui;

public final class ChargeCancelCommandCalled extends HomeCharger {
    public static final ChargeCancelCommandCalled INSTANCE = new ChargeCancelCommandCalled();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any instance equals any other, so an extra copy still matches INSTANCE and has the same
        // fixed hash.
        if (!(other instanceof ChargeCancelCommandCalled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2081221161;
    }

    @Override
    public final String toString() {
        return "ChargeCancelCommandCalled";
    }
}

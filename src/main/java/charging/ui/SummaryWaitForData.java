package charging.ui;

/**
 * Stateless singleton. Equality is by type only, matched by a constant hashCode.
 */
public final class SummaryWaitForData extends ChargeState {
    public static final SummaryWaitForData INSTANCE = new SummaryWaitForData();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SummaryWaitForData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1081188992;
    }

    @Override
    public final String toString() {
        return "SummaryWaitForData";
    }
}

/*
 * Marks the accessibility alert visibility charge state as a ChargeState with a single shared
 * instance.
 */
package charging.ui;

public final class AccessibilityAlertVisibilityDuringCharge extends ChargeState {
    public static final AccessibilityAlertVisibilityDuringCharge INSTANCE = new AccessibilityAlertVisibilityDuringCharge();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any two instances are equal because the class is final and has no fields, so the
        // constant hash matches equals.
        if (!(other instanceof AccessibilityAlertVisibilityDuringCharge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1686306563;
    }

    @Override
    public final String toString() {
        return "AccessibilityAlertVisibilityDuringCharge";
    }
}

/*
 * Describes a navigation action to a fixed destination id that carries two caller-given X-button
 * flags in a Bundle, under keys that match the field names. Value equality covers both flags, and
 * hashCode uses the same 31-multiplier scheme as GlobalRegistrationAction.
 */
package app.ui.args;

import android.os.Bundle;

import r0.t_2;

public final class NavigateToManageCardsAction implements t_2 {
    public final boolean showXButton;
    public final boolean showXButtonAtEnd;

    public NavigateToManageCardsAction(boolean showXButton, boolean showXButtonAtEnd) {
        this.showXButton = showXButton;
        this.showXButtonAtEnd = showXButtonAtEnd;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showXButton", this.showXButton);
        bundle.putBoolean("showXButtonAtEnd", this.showXButtonAtEnd);
        return bundle;
    }

    @Override
    public final int b() {
        return 2131363003;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToManageCardsAction)) {
            return false;
        }
        NavigateToManageCardsAction manageCardsAction = (NavigateToManageCardsAction) obj;
        return this.showXButton == manageCardsAction.showXButton && this.showXButtonAtEnd == manageCardsAction.showXButtonAtEnd;
    }

    @Override
    public final int hashCode() {
        // With showXButton true and showXButtonAtEnd false this gives 1231 * 31 + 1237 = 39398;
        // swapping the flags gives 1237 * 31 + 1231 = 39578, so the order of the flags matters.
        return Boolean.hashCode(this.showXButtonAtEnd) + (Boolean.hashCode(this.showXButton) * 31);
    }

    @Override
    public final String toString() {
        // The label here differs from the class name, so logs show this text rather than
        // NavigateToManageCardsAction.
        return "NavigationMainHostToPrepaidOrPostpaidCustomerManageCardsFragment(showXButton=" + this.showXButton + ", showXButtonAtEnd=" + this.showXButtonAtEnd + ")";
    }
}

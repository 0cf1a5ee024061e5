/*
 * Immutable pair of navigation flags read from an Android Bundle, with value equality and a
 * readable string form.
 */
package app.payment.cards;

import android.os.Bundle;

import androidx.recyclerview.widget.J_2;

import kotlin.jvm.JvmStatic;

import r0.h_2;

public final class ManageCardFragmentArgs implements h_2 {
    public final boolean showXButton;
    public final boolean showXButtonAtEnd;

    public ManageCardFragmentArgs(boolean showXButton, boolean showXButtonAtEnd) {
        this.showXButton = showXButton;
        this.showXButtonAtEnd = showXButtonAtEnd;
    }

    /**
     * Both keys are required. A missing showXButton or showXButtonAtEnd throws
     * IllegalArgumentException instead of using a default, so a bundle holding only showXButton =
     * true fails.
     */
    @JvmStatic
    public static final ManageCardFragmentArgs fromBundle(Bundle bundle) {
        boolean showXButtonAtEnd;
        // A false result from J_2.C aborts here, before getBoolean is reached.
        if (!J_2.C(bundle, "bundle", ManageCardFragmentArgs.class, "showXButton")) {
            throw new IllegalArgumentException("Required argument \"showXButton\" is missing and does not have an android:defaultValue");
        }
        // getBoolean runs only after a presence check, so its false result for absent keys is
        // never silently used.
        boolean showXButton = bundle.getBoolean("showXButton");
        // The second key is checked directly with containsKey, and its absence throws just like
        // the first.
        if (bundle.containsKey("showXButtonAtEnd")) {
            showXButtonAtEnd = bundle.getBoolean("showXButtonAtEnd");
        } else {
            throw new IllegalArgumentException("Required argument \"showXButtonAtEnd\" is missing and does not have " +
                                                       "an" +
                                                       " android:defaultValue");
        }
        return new ManageCardFragmentArgs(showXButton, showXButtonAtEnd);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ManageCardFragmentArgs)) return false;
        ManageCardFragmentArgs other = (ManageCardFragmentArgs) obj;
        return showXButton == other.showXButton && showXButtonAtEnd == other.showXButtonAtEnd;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to 1231
        // * 31 + 1237 = 39398.
        return (Boolean.hashCode(showXButton) * 31) + Boolean.hashCode(showXButtonAtEnd);
    }

    @Override
    public String toString() {
        return "PrepaidOrPostpaidCustomerManageCardFragmentArgs(" + "showXButton=" + showXButton + ", " + "showXButtonAtEnd" +
                       "=" + showXButtonAtEnd + ')';
    }
}

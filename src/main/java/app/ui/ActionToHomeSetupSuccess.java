/*
 * Navigation directions that carry a single isFleetUser flag. getArguments puts the flag in a
 * Bundle under the key "isFleetUser", which HomeSetupSuccessArgs.fromBundle reads back, and
 * getActionId returns one fixed action id.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class ActionToHomeSetupSuccess implements NavDirections {
    public final boolean isFleetUser;

    public ActionToHomeSetupSuccess(boolean z) {
        this.isFleetUser = z;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so a caller that changes it does not affect this
        // object or later calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFleetUser", this.isFleetUser);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return 2131361926;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToHomeSetupSuccess)) {
            return false;
        }
        ActionToHomeSetupSuccess actionToHomeSetupSuccess = (ActionToHomeSetupSuccess) obj;
        // Two directions are equal exactly when their flags match, which keeps equals consistent
        // with hashCode.
        return this.isFleetUser == actionToHomeSetupSuccess.isFleetUser;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFleetUser);
    }

    @Override
    public final String toString() {
        return "ActionHomeSetupToHomeSetupSuccess(isFleetUser=" + this.isFleetUser + ")";
    }
}

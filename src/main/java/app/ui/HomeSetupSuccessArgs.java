/*
 * Typed arguments for the setup success screen, read from a Bundle by fromBundle. The key matches
 * the one ActionToHomeSetupSuccess writes, and equality and hashing depend only on isFleetUser.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class HomeSetupSuccessArgs implements NavArgs {
    public final boolean isFleetUser;

    public HomeSetupSuccessArgs(boolean z) {
        this.isFleetUser = z;
    }

    @JvmStatic
    public static final HomeSetupSuccessArgs fromBundle(Bundle bundle) {
        boolean z;
        // Sets this class's loader on the caller's bundle, and that change stays on the bundle
        // after the call returns.
        bundle.setClassLoader(HomeSetupSuccessArgs.class.getClassLoader());
        // The flag has no default value, so a bundle without the key is rejected with
        // IllegalArgumentException rather than read as false.
        if (!bundle.containsKey("isFleetUser")) {
            throw new IllegalArgumentException("Required argument \"isFleetUser\" is missing and does not have an android:defaultValue");
        }
        z = bundle.getBoolean("isFleetUser");
        return new HomeSetupSuccessArgs(z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSetupSuccessArgs)) {
            return false;
        }
        HomeSetupSuccessArgs homeSetupSuccessArgs = (HomeSetupSuccessArgs) obj;
        return this.isFleetUser == homeSetupSuccessArgs.isFleetUser;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFleetUser);
    }

    @Override
    public final String toString() {
        return "HomeSetupSuccessFragmentArgs(isFleetUser=" + this.isFleetUser + ")";
    }
}

/*
 * Navigation directions for one fixed action id that carry a single showX flag. getArguments
 * builds a new Bundle on each call. Equality, hashing and toString depend only on that flag, so
 * two instances with the same flag are interchangeable.
 */
package app.profile.flow;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class ProfileToAccountDevices implements NavDirections {
    public final boolean showX;

    public ProfileToAccountDevices(boolean showX) {
        this.showX = showX;
    }

    @Override
    public final int getActionId() {
        // Every instance returns the same constant action id; only the showX argument varies
        // between instances.
        return 2131361975;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showX", this.showX);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileToAccountDevices)) {
            return false;
        }
        return this.showX == ((ProfileToAccountDevices) obj).showX;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showX);
    }

    @Override
    public final String toString() {
        return "ActionProfileToProfileAccountDevices(showX=" + this.showX + ")";
    }
}

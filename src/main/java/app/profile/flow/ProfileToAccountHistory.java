/*
 * Navigation directions for one fixed action id that carry two toolbar flags. getArguments builds
 * a new Bundle on each call, with each flag under its own field name. Equality compares both
 * flags, and the hash mixes them in declaration order.
 */
package app.profile.flow;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class ProfileToAccountHistory implements NavDirections {
    public final boolean toolbarShowX;
    public final boolean toolbarTitleInMiddle;

    public ProfileToAccountHistory(boolean toolbarShowX, boolean toolbarTitleInMiddle) {
        this.toolbarShowX = toolbarShowX;
        this.toolbarTitleInMiddle = toolbarTitleInMiddle;
    }

    @Override
    public final int getActionId() {
        // Every instance returns the same constant id; only the two boolean arguments vary.
        return 2131361976;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key strings must match what the destination reads, and getArguments writes both keys
        // on every call.
        bundle.putBoolean("toolbarShowX", this.toolbarShowX);
        bundle.putBoolean("toolbarTitleInMiddle", this.toolbarTitleInMiddle);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileToAccountHistory)) {
            return false;
        }
        ProfileToAccountHistory profileToAccountHistory = (ProfileToAccountHistory) obj;
        return this.toolbarShowX == profileToAccountHistory.toolbarShowX && this.toolbarTitleInMiddle == profileToAccountHistory.toolbarTitleInMiddle;
    }

    @Override
    public final int hashCode() {
        // The 31 multiplier makes the order of the flags matter: (true, false) hashes to 1231*31 +
        // 1237 = 39398, while (false, true) gives 1237*31 + 1231 = 39578.
        return (Boolean.hashCode(this.toolbarShowX) * 31) + Boolean.hashCode(this.toolbarTitleInMiddle);
    }

    @Override
    public final String toString() {
        return "ActionProfileToProfileAccountHistory(toolbarShowX=" + this.toolbarShowX + ", toolbarTitleInMiddle=" + this.toolbarTitleInMiddle + ")";
    }
}

/*
 * Navigation directions for one fixed action id. They carry an accountDeleted flag chosen by the
 * caller and a directlyToRegister flag that the only constructor always sets to true. Both flags
 * go into a new Bundle, and both are used in equality, hashing and toString.
 */
package app.profile.flow;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class ProfileToRegister implements NavDirections {
    public final boolean directlyToRegister;
    public final boolean accountDeleted;

    public ProfileToRegister(boolean accountDeleted) {
        this.accountDeleted = accountDeleted;
        // directlyToRegister is always true here, so two instances differ only by accountDeleted,
        // and the Bundle always carries directlyToRegister=true.
        this.directlyToRegister = true;
    }

    @Override
    public final int getActionId() {
        // Every instance returns the same constant action id; only accountDeleted changes what
        // each instance carries.
        return 2131361981;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("directlyToRegister", this.directlyToRegister);
        bundle.putBoolean("accountDeleted", this.accountDeleted);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileToRegister)) {
            return false;
        }
        ProfileToRegister profileToRegister = (ProfileToRegister) obj;
        return this.directlyToRegister == profileToRegister.directlyToRegister && this.accountDeleted == profileToRegister.accountDeleted;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based mix as the other directions: (true, true) gives 1231*31 + 1231 =
        // 39392, and (true, false) gives 39398.
        return (Boolean.hashCode(this.directlyToRegister) * 31) + Boolean.hashCode(this.accountDeleted);
    }

    @Override
    public final String toString() {
        return "ActionProfileToRegister(directlyToRegister=" + this.directlyToRegister + ", accountDeleted=" + this.accountDeleted + ")";
    }
}

/*
 * Describes a navigation action with a fixed destination id and two boolean arguments packed into
 * a Bundle under the keys directlyToRegister and accountDeleted.
 * RegistrationWelcomeArgs.fromBundle reads both keys back. Only accountDeleted comes from the
 * caller, and directlyToRegister is always false, so two actions with the same accountDeleted are
 * equal.
 */
package app.ui.args;

import android.os.Bundle;

import r0.t_2;

public final class GlobalRegistrationAction implements t_2 {
    public final boolean directlyToRegister;
    public final boolean accountDeleted;

    public GlobalRegistrationAction(boolean accountDeleted) {
        // Fixed to false, yet still written to the bundle, where fromBundle copies it into
        // popBackStack.
        this.directlyToRegister = false;
        this.accountDeleted = accountDeleted;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("directlyToRegister", this.directlyToRegister);
        bundle.putBoolean("accountDeleted", this.accountDeleted);
        return bundle;
    }

    @Override
    public final int b() {
        return 2131361909;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlobalRegistrationAction)) {
            return false;
        }
        GlobalRegistrationAction globalRegistrationAction = (GlobalRegistrationAction) obj;
        return this.directlyToRegister == globalRegistrationAction.directlyToRegister && this.accountDeleted == globalRegistrationAction.accountDeleted;
    }

    @Override
    public final int hashCode() {
        // Adds the second flag's hash to 31 times the first; with accountDeleted true this gives
        // 1237 * 31 + 1231 = 39578.
        return Boolean.hashCode(this.accountDeleted) + (Boolean.hashCode(this.directlyToRegister) * 31);
    }

    @Override
    public final String toString() {
        // This text uses the label ActionGlobalRegistration rather than the class name, so search
        // logs for that label.
        return "ActionGlobalRegistration(directlyToRegister=" + this.directlyToRegister + ", accountDeleted=" + this.accountDeleted + ")";
    }
}

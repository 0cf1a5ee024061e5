/*
 * Carries two boolean arguments for the step from login to registration. a() packs them into a new
 * Bundle under the keys "directlyToRegister" and "accountDeleted", and b() returns a fixed id. The
 * only constructor sets directlyToRegister to true, so only accountDeleted differs between
 * instances. equals and hashCode use both flags, so actions with the same accountDeleted value are
 * interchangeable.
 */
package app.account.ui2;

import android.os.Bundle;

import r0.t_2;

public final class LoginToRegistrationAction implements t_2 {

    public LoginToRegistrationAction(boolean accountDeleted) {
        directlyToRegister = true;
        this.accountDeleted = accountDeleted;
    }

    @Override
    public final Bundle a() {
        // A new Bundle on each call, so callers can change it without affecting this object or
        // other callers.
        Bundle bundle = new Bundle();
        bundle.putBoolean("directlyToRegister", directlyToRegister);
        bundle.putBoolean("accountDeleted", accountDeleted);
        return bundle;
    }

    // Navigation action id
    @Override
    public final int b() {
        return 2131361934;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LoginToRegistrationAction)) {
                return false;
            }
            LoginToRegistrationAction other = (LoginToRegistrationAction) obj;
            if (directlyToRegister != other.directlyToRegister || accountDeleted != other.accountDeleted) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier of 31; with directlyToRegister true and accountDeleted false
        // this gives 1237 + 1231 * 31 = 39398.
        return Boolean.hashCode(accountDeleted) + Boolean.hashCode(directlyToRegister) * 31;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("ActionLoginFragmentRefactorToRegistrationActivity(directlyToRegister=")).append(directlyToRegister).append(", accountDeleted=").append(accountDeleted).append(")").toString();
    }

    public final boolean accountDeleted;
    public final boolean directlyToRegister;
}

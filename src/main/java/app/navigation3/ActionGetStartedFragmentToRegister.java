/*
 * Represents one navigation action as an immutable value. b() returns the action's fixed id, and
 * a() packs its two flags into a Bundle under the keys directlyToRegister and accountDeleted;
 * equals, hashCode and toString all use the same two flags.
 */
package app.navigation3;

import android.os.Bundle;

import r0.t_2;

public final class ActionGetStartedFragmentToRegister implements t_2 {

    public final boolean accountDeleted;
    public final boolean directlyToRegister;

    /**
     * The only constructor sets directlyToRegister to true, so two instances can differ only in
     * accountDeleted.
     */
    public ActionGetStartedFragmentToRegister(boolean accountDeleted) {
        this.directlyToRegister = true;
        this.accountDeleted = accountDeleted;
    }

    @Override
    public final int b() {
        return 2131361897;
    }

    @Override
    public final Bundle a() {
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
        if (!(obj instanceof ActionGetStartedFragmentToRegister)) {
            return false;
        }
        ActionGetStartedFragmentToRegister actionGetStartedFragmentToRegister = (ActionGetStartedFragmentToRegister) obj;
        return this.directlyToRegister == actionGetStartedFragmentToRegister.directlyToRegister && this.accountDeleted == actionGetStartedFragmentToRegister.accountDeleted;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so accountDeleted false with
        // directlyToRegister true hashes to 1237 + 1231 * 31 = 39398.
        return Boolean.hashCode(this.accountDeleted) + (Boolean.hashCode(this.directlyToRegister) * 31);
    }

    @Override
    public final String toString() {
        return "ActionGetStartedFragmentToRegister(directlyToRegister=" + this.directlyToRegister + ", accountDeleted=" + this.accountDeleted + ")";
    }
}

/*
 * Parses the welcome screen's Bundle arguments into an object. accountDeleted is required, while
 * directlyToRegister is optional and ends up in the mutable popBackStack field. equals, hashCode
 * and toString use accountDeleted only, so two instances that differ only in popBackStack compare
 * equal.
 */
package app.ui.welcome;

import android.os.Bundle;

import kotlin.jvm.JvmStatic;

import r0.h_2;

public final class RegistrationWelcomeArgs implements h_2 {
    public final boolean accountDeleted;
    /** The bundle's directlyToRegister, under the name that RegistrationWelcomeViewModel reads. */
    public boolean popBackStack;

    public RegistrationWelcomeArgs(boolean accountDeleted) {
        this.accountDeleted = accountDeleted;
    }

    @JvmStatic
    public static final RegistrationWelcomeArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(RegistrationWelcomeArgs.class.getClassLoader());
        if (!bundle.containsKey("accountDeleted")) {
            // Thrown before anything else is read, so a bundle without accountDeleted never yields
            // an instance; bundles built by GlobalRegistrationAction always carry this key.
            throw new IllegalArgumentException("Required argument \"accountDeleted\" is missing and does not have an android:defaultValue");
        }
        boolean accountDeleted = bundle.getBoolean("accountDeleted");
        RegistrationWelcomeArgs args = new RegistrationWelcomeArgs(accountDeleted);
        // Set after construction because the constructor takes only accountDeleted; if the key is
        // missing, getBoolean gives false.
        args.popBackStack = bundle.getBoolean("directlyToRegister");
        return args;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RegistrationWelcomeArgs) && this.accountDeleted == ((RegistrationWelcomeArgs) obj).accountDeleted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.accountDeleted);
    }

    @Override
    public final String toString() {
        return "RegistrationWelcomeFragmentArgs(accountDeleted=" + this.accountDeleted + ")";
    }
}

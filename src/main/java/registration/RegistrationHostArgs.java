package registration;

import android.os.Bundle;

import r0.h_2;

/**
 * Arguments of RegistrationHostFragment, read by navArgs: skipCountry starts the steps at the intro
 * screen instead of the country of residence, and is false when the bundle does not hold it.
 */
public final class RegistrationHostArgs implements h_2 {
    public final boolean skipCountry;

    public RegistrationHostArgs(boolean skipCountry) {
        this.skipCountry = skipCountry;
    }

    public static RegistrationHostArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RegistrationHostArgs.class.getClassLoader());
        return new RegistrationHostArgs(bundle.getBoolean("skipCountry", false));
    }
}

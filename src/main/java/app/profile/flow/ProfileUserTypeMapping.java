/*
 * Builds a table once, when the class loads. It is indexed by ProfileViewModel.UserTypes ordinal;
 * only LOGGED_IN gets case 1, and every other type stays 0.
 */
package app.profile.flow;

import fi.melranex.features.profile.main.ProfileViewModel;

// Maps user type ordinals to switch case numbers.
public abstract class ProfileUserTypeMapping {
    public static final int[] $SwitchMap$fi$melranex$features$profile$main$ProfileViewModel$UserTypes;

    static {
        int[] mapping = new int[ProfileViewModel.UserTypes.values().length];
        // If the LOGGED_IN constant is missing at run time, the error is swallowed and the table
        // still loads with all entries 0.
        try {
            mapping[ProfileViewModel.UserTypes.LOGGED_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$fi$melranex$features$profile$main$ProfileViewModel$UserTypes = mapping;
    }
}

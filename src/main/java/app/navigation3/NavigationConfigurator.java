/*
 * Acts as a small callback whose behaviour is chosen by the index given at construction. Indexes 0
 * and 6 apply the default animations to a builder and then register a nested
 * NavigationConfigurator (index 1 or 7) through b with a fixed id. Indexes 2 and 4 pass a nested
 * configurator (index 3 or 5) through a, and that nested one assigns four values to its argument.
 * Each index expects its own argument type, so invoking with a mismatched object fails the cast.
 */
package app.navigation3;

import androidx.navigation.l_2;

import app.navigation.NavAnimations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import r0.N_2;

public final class NavigationConfigurator implements Function1 {
    /**
     * Set once in the constructor and read on every invoke; indexes 7 and up, and any negative
     * index, reach the default branch.
     */
    public final int caseIndex;

    public NavigationConfigurator(int n) {
        this.caseIndex = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            // Index 7, which case 6 creates, lands here together with every unlisted index, and it
            // is handled the same way as index 1.
            default: {
                N_2 popUpOptions = (N_2) object;
                popUpOptions.a = true;
                return Unit.INSTANCE;
            }
            case 6: {
                l_2 builder = (l_2) object;
                NavAnimations.applyDefaultAnimations(builder);
                builder.b(2131362041, new NavigationConfigurator(7));
                return Unit.INSTANCE;
            }
            case 5: {
                r0.d_2 navAnimOptions = (r0.d_2) object;
                // Cases 3 and 5 assign identical values, so the nested callbacks created by cases
                // 2 and 4 produce the same result.
                navAnimOptions.a = 2130772033;
                navAnimOptions.d = 2130772020;
                navAnimOptions.c = 2130772020;
                navAnimOptions.b = 2130772020;
                return Unit.INSTANCE;
            }
            case 4: {
                l_2 builder = (l_2) object;
                builder.a(new NavigationConfigurator(5));
                return Unit.INSTANCE;
            }
            case 3: {
                r0.d_2 navAnimOptions = (r0.d_2) object;
                navAnimOptions.a = 2130772033;
                navAnimOptions.d = 2130772020;
                navAnimOptions.c = 2130772020;
                navAnimOptions.b = 2130772020;
                return Unit.INSTANCE;
            }
            case 2: {
                l_2 builder = (l_2) object;
                builder.a(new NavigationConfigurator(3));
                return Unit.INSTANCE;
            }
            case 1: {
                ((N_2) object).a = true;
                return Unit.INSTANCE;
            }
            // Case 0 has no body and drops out of the switch to the builder code below it.
            case 0: 
        }
        l_2 builder = (l_2) object;
        NavAnimations.applyDefaultAnimations(builder);
        builder.b(2131362595, new NavigationConfigurator(1));
        return Unit.INSTANCE;
    }
}

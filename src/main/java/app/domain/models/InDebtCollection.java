/*
 * Singleton NavAnimations variant whose equals, hashCode and toString depend only on the class.
 * Any two InDebtCollection objects therefore compare equal, hash alike and print as the class
 * name.
 */
package app.domain.models;

import app.navigation.NavAnimations;

public final class InDebtCollection extends NavAnimations {
    public static final InDebtCollection instance = new InDebtCollection();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InDebtCollection)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 2005152086;
    }

    @Override
    public String toString() {
        return "InDebtCollection";
    }
}

/*
 * Singleton NavAnimations variant. Its equals accepts any PaymentCardExpired object, its hashCode
 * is a fixed constant and its toString returns the class name, so all instances behave as one
 * value.
 */
package app.domain.models;

import app.navigation.NavAnimations;

public final class PaymentCardExpired extends NavAnimations {
    public static final PaymentCardExpired instance = new PaymentCardExpired();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentCardExpired)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return -945059505;
    }

    @Override
    public String toString() {
        return "PaymentCardExpired";
    }
}

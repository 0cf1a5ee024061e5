/*
 * Singleton NavAnimations variant that acts as a single value. Every PaymentCardMissing object
 * equals every other, shares one constant hash and prints only its class name.
 */
package app.domain.models;

import app.navigation.NavAnimations;

public final class PaymentCardMissing extends NavAnimations {
    public static final PaymentCardMissing instance = new PaymentCardMissing();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentCardMissing)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 1433625488;
    }

    @Override
    public String toString() {
        return "PaymentCardMissing";
    }
}

/*
 * A stateless login action: any two AccountSelected objects are equal, they all share one constant
 * hash code, and INSTANCE is the shared copy.
 */
package app.account.ui2;

public final class AccountSelected extends LoginAction {

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AccountSelected) && true;
    }

    @Override
    public final int hashCode() {
        return 0xb0704391;
    }

    @Override
    public final String toString() {
        return "AccountSelected";
    }

    public static final AccountSelected INSTANCE = new AccountSelected();
}

/*
 * Holds a single stateless failure for an empty phone number, equal only to itself and printed by
 * name.
 */
package fi.melranex.features.profile.account

public object PhoneNumberEmptyException : IllegalStateException() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PhoneNumberEmptyException) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // A fixed hash fits equals, since every equal value is this one instance.
        return -275754654
    }

    public override fun toString(): String {
        return "PhoneNumberEmptyException"
    }
}

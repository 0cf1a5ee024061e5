/*
 * Value-type navigation operation naming a destination to pop back to and whether that destination
 * itself is removed too.
 */
package app.nav2;

public final class BackUntil implements NavOperation {
    public final int destinationId;
    public final boolean inclusive;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackUntil)) {
            return false;
        }
        BackUntil backUntil = (BackUntil) obj;
        if (this.destinationId != backUntil.destinationId) {
            return false;
        }
        return this.inclusive == backUntil.inclusive;
    }

    @Override
    public final int hashCode() {
        // The hash agrees with equals, which compares both fields. For example, id 5 and inclusive
        // true give 5 * 31 + 1231 = 1386.
        return Boolean.hashCode(this.inclusive) + (Integer.hashCode(this.destinationId) * 31);
    }

    @Override
    public final String toString() {
        return "BackUntil(destinationId=" + this.destinationId + ", inclusive=" + this.inclusive + ")";
    }

    public BackUntil(int destinationId, boolean inclusive) {
        this.destinationId = destinationId;
        this.inclusive = inclusive;
    }
}

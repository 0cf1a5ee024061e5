/*
 * Immutable pair of ints, before and after, compared field by field; hashCode is after +
 * 31·before, so before = 2 and after = 3 give 65.
 */
package app.xml.serialization;

import androidx.recyclerview.widget.J_2;

public final class XmlOrderConstraint {
    public final int after;
    public final int before;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XmlOrderConstraint)) {
            return false;
        }
        XmlOrderConstraint xmlOrderConstraint = (XmlOrderConstraint) other;
        return this.before == xmlOrderConstraint.before && this.after == xmlOrderConstraint.after;
    }

    public final int hashCode() {
        return Integer.hashCode(this.after) + (Integer.hashCode(this.before) * 31);
    }

    public final String toString() {
        return J_2.n(new StringBuilder("XmlOrderConstraint(before=").append(this.before).append(", after="), this.after, ')');
    }

    /**
     * Arguments are taken as before then after, the reverse of the field declaration order.
     */
    public XmlOrderConstraint(int before, int after) {
        this.before = before;
        this.after = after;
    }
}

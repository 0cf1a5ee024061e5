/*
 * Immutable value type holding four edge insets, compared field by field. The constructor takes
 * its arguments in the order left, top, bottom, right, not the clockwise order, so a caller who
 * swaps bottom and right gets no error.
 */
package app.timer.ui;

import util.HashUtils;

import textutil.StringBuilderKt;

public final class Padding2 {

    public final int left;
    public final int top;
    public final int bottom;
    public final int right;

    public Padding2(int left, int top, int bottom, int right) {
        this.left = left;
        this.top = top;
        this.bottom = bottom;
        this.right = right;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Padding2)) {
            return false;
        }
        Padding2 padding = (Padding2) obj;
        if (this.left != padding.left) {
            return false;
        }
        if (this.top != padding.top) {
            return false;
        }
        if (this.bottom != padding.bottom) {
            return false;
        }
        return this.right == padding.right;
    }

    @Override
    public final int hashCode() {
        // Starts from left times 31 and feeds top and then bottom through the combine helper.
        // Right is added last, so every field used by equals affects the hash.
        return Integer.hashCode(this.right) + HashUtils.combine(this.bottom, HashUtils.combine(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Padding(left=");
        builder.append(this.left);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", bottom=");
        builder.append(this.bottom);
        builder.append(", right=");
        // The builder already holds everything up to "right="; the helper receives the right value
        // and the closing parenthesis.
        return StringBuilderKt.appendTail(builder, this.right, ")");
    }
}

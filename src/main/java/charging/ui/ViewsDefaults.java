/*
 * An immutable pair of int layout measurements with value equality.
 */
package charging.ui;

public final class ViewsDefaults {
    public final int headerBottom;
    public final int nameAndAddressHeight;

    public ViewsDefaults(int headerBottom, int nameAndAddressHeight) {
        this.headerBottom = headerBottom;
        this.nameAndAddressHeight = nameAndAddressHeight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewsDefaults)) {
            return false;
        }
        ViewsDefaults viewsDefaults = (ViewsDefaults) other;
        if (this.headerBottom != viewsDefaults.headerBottom) {
            return false;
        }
        // Two objects are equal only when both fields match.
        return this.nameAndAddressHeight == viewsDefaults.nameAndAddressHeight;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times headerBottom plus nameAndAddressHeight, because Integer.hashCode
        // returns the value itself. For example, (2, 5) gives 67 while the swapped (5, 2) gives
        // 157.
        return Integer.hashCode(this.nameAndAddressHeight) + (Integer.hashCode(this.headerBottom) * 31);
    }

    @Override
    public final String toString() {
        return "ViewsDefaults(headerBottom=" + this.headerBottom + ", nameAndAddressHeight=" + this.nameAndAddressHeight + ")";
    }
}

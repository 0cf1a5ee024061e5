/*
 * Holds ten layout values, nine floats and one int, with value-based equals, hashCode and
 * toString. The constructor, equals, hashCode and toString all follow the same order, from
 * nameAndAddressTranslation first to loadingAnimationTopMargin last, with collapsedHeight in sixth
 * place. The field declarations use a different order.
 */
package charging.ui;

import util.HashUtils;

public final class ScrollStateDependentValues {
    public final float chevronRotation;
    public final float collapsedTitleAlpha;
    /**
     * This is the only integer field; every other field is a float.
     */
    public final int collapsedHeight;
    public final float expandedItemsAlpha;
    public final float loadingAnimationTopMargin;
    public final float nameAndAddressTranslation;
    public final float statsLabelTextScale;
    public final float statsValueTextScale;
    public final float titleTextSize;
    public final float titleTopPadding;

    /**
     * Nine float parameters sit side by side, so swapping two of them still compiles. Callers must
     * pass them in exactly this order.
     */
    public ScrollStateDependentValues(float nameAndAddressTranslation, float titleTextSize, float statsLabelTextScale, float statsValueTextScale, float expandedItemsAlpha, float chevronRotation, float titleTopPadding, float collapsedTitleAlpha, float loadingAnimationTopMargin, int collapsedHeight) {
        this.nameAndAddressTranslation = nameAndAddressTranslation;
        this.titleTextSize = titleTextSize;
        this.statsLabelTextScale = statsLabelTextScale;
        this.statsValueTextScale = statsValueTextScale;
        this.expandedItemsAlpha = expandedItemsAlpha;
        this.collapsedHeight = collapsedHeight;
        this.chevronRotation = chevronRotation;
        this.titleTopPadding = titleTopPadding;
        this.collapsedTitleAlpha = collapsedTitleAlpha;
        this.loadingAnimationTopMargin = loadingAnimationTopMargin;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrollStateDependentValues)) {
            return false;
        }
        ScrollStateDependentValues scrollStateDependentValues = (ScrollStateDependentValues) other;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches Float.hashCode. collapsedHeight is the only field compared with !=.
        return Float.compare(this.nameAndAddressTranslation, scrollStateDependentValues.nameAndAddressTranslation) != 0 ? false : Float.compare(this.titleTextSize, scrollStateDependentValues.titleTextSize) != 0 ? false : Float.compare(this.statsLabelTextScale, scrollStateDependentValues.statsLabelTextScale) != 0 ? false : Float.compare(this.statsValueTextScale, scrollStateDependentValues.statsValueTextScale) != 0 ? false : Float.compare(this.expandedItemsAlpha, scrollStateDependentValues.expandedItemsAlpha) != 0 ? false : this.collapsedHeight != scrollStateDependentValues.collapsedHeight ? false : Float.compare(this.chevronRotation, scrollStateDependentValues.chevronRotation) != 0 ? false : Float.compare(this.titleTopPadding, scrollStateDependentValues.titleTopPadding) != 0 ? false : Float.compare(this.collapsedTitleAlpha, scrollStateDependentValues.collapsedTitleAlpha) != 0 ? false : Float.compare(this.loadingAnimationTopMargin, scrollStateDependentValues.loadingAnimationTopMargin) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order, multiplying the running total by 31 before adding
        // each one. collapsedHeight alone is mixed in through HashUtils.combine, together with the
        // running total and 31. Equal objects hash equally because both methods read the same ten
        // fields.
        return Float.hashCode(this.loadingAnimationTopMargin) + ((Float.hashCode(this.collapsedTitleAlpha) + ((Float.hashCode(this.titleTopPadding) + ((Float.hashCode(this.chevronRotation) + HashUtils.combine(this.collapsedHeight, (Float.hashCode(this.expandedItemsAlpha) + ((Float.hashCode(this.statsValueTextScale) + ((Float.hashCode(this.statsLabelTextScale) + ((Float.hashCode(this.titleTextSize) + (Float.hashCode(this.nameAndAddressTranslation) * 31)) * 31)) * 31)) * 31)) * 31, 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Fields are listed in constructor order, not in declaration order.
        return "ScrollStateDependentValues(nameAndAddressTranslation=" + this.nameAndAddressTranslation + ", titleTextSize=" + this.titleTextSize + ", statsLabelTextScale=" + this.statsLabelTextScale + ", statsValueTextScale=" + this.statsValueTextScale + ", expandedItemsAlpha=" + this.expandedItemsAlpha + ", collapsedHeight=" + this.collapsedHeight + ", chevronRotation=" + this.chevronRotation + ", titleTopPadding=" + this.titleTopPadding + ", collapsedTitleAlpha=" + this.collapsedTitleAlpha + ", loadingAnimationTopMargin=" + this.loadingAnimationTopMargin + ")";
    }
}

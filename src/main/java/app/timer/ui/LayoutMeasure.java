/*
 * Mutable measurements of the start and end regions used when laying out the timer.
 */
package app.timer.ui;

public final class LayoutMeasure {
    public int end;
    public Padding2 endPadding;
    public float endOffset;
    public int start;
    public Padding2 startPadding;
    public float startOffset;

    /**
     * Subtracts the start offset and both horizontal sides of the start padding. For example,
     * width 100, offset 10, left 4 and right 6 give 80.
     */
    public final float remainingSpace(int width) {
        Padding2 padding = this.startPadding;
        float left = padding.left;
        return width - (this.startOffset + left + padding.right);
    }
}

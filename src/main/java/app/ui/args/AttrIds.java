/*
 * Holds fixed integer arrays that are filled once at class load: a base list with a full variant
 * and reduced variants, plus separate lists under the other names. Every array is in ascending
 * numeric order. An element's index is its position, so inserting a value shifts every later
 * index.
 */
package app.ui.args;

public abstract class AttrIds {
    public static final int[] androidStyleAttrs;
    public static final int[] badgeAttrs;
    public static final int[] baseAttrs;
    public static final int[] chipAttrs;
    public static final int[] compactAttrs;
    public static final int[] contentAttrs;
    public static final int[] dividerAttrs;
    public static final int[] extendedAttrs;
    public static final int[] fixedAttrs;
    public static final int[] labelAttrs;
    public static final int[] motionAttrs;
    public static final int[] pickerAttrs;
    public static final int[] shapeAttrs;
    public static final int[] tabAttrs;

    static {
        // baseAttrs and extendedAttrs hold the same 14 values in the same order, but they are
        // separate arrays, so changing one does not change the other.
        baseAttrs = new int[]{2130968659, 2130968710, 2130968712, 2130968950, 2130969174, 2130969638, 2130969639, 2130969640, 2130969655, 2130969657, 2130969749, 2130969937, 2130969938, 2130969999};
        // compactAttrs is baseAttrs without its first three values and its twelfth and thirteenth,
        // which leaves 9; fixedAttrs below is a further 5-value subset of it.
        compactAttrs = new int[]{2130968950, 2130969174, 2130969638, 2130969639, 2130969640, 2130969655, 2130969657, 2130969749, 2130969999};
        extendedAttrs = new int[]{2130968659, 2130968710, 2130968712, 2130968950, 2130969174, 2130969638, 2130969639, 2130969640, 2130969655, 2130969657, 2130969749, 2130969937, 2130969938, 2130969999};
        androidStyleAttrs = new int[]{16842948, 2130969235, 2130969654};
        fixedAttrs = new int[]{2130969174, 2130969638, 2130969639, 2130969640, 2130969999};
        // Seven of these eight values also appear in baseAttrs; 2130969378 is the only one that
        // does not.
        contentAttrs = new int[]{2130968710, 2130968712, 2130968950, 2130969378, 2130969655, 2130969657, 2130969937, 2130969938};
        shapeAttrs = new int[]{2130969238, 2130969240, 2130969259, 2130969268, 2130969373, 2130969376};
        motionAttrs = new int[]{2130968655, 2130968656, 2130969276, 2130969598, 2130969599, 2130969600};
        labelAttrs = new int[]{2130969062, 2130969184, 2130969212, 2130969477, 2130969478, 2130969549, 2130970014, 2130970015};
        pickerAttrs = new int[]{2130968818, 2130968978, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969162, 2130969164, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969494, 2130969495, 2130969650, 2130969651, 2130969864};
        tabAttrs = new int[]{2130968852, 2130969228, 2130969956, 2130969957};
        // badgeAttrs and dividerAttrs have one element each, so index 0 is their only valid
        // position.
        badgeAttrs = new int[]{2130969230};
        dividerAttrs = new int[]{2130968636};
        chipAttrs = new int[]{2130968660, 2130968964, 2130969030, 2130969107, 2130969759};
    }
}

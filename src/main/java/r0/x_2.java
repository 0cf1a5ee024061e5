package r0;

/**
 * A navigation builder's animation under its short name: g = the animation resource id that the
 * app's navigation callbacks set (-1 until set).
 */
public final class x_2 {
    public int g = -1;
}

/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): a, the linear easing of the chart's
 * animations.
 */
package q3;

import android.animation.TimeInterpolator;

public final class c_2 {
    public static final TimeInterpolator a = input -> input;

    private c_2() {
    }
}

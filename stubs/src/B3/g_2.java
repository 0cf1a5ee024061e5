/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): c() turns density-independent
 * pixels into pixels.
 */
package B3;

import android.content.res.Resources;

public final class g_2 {
    private g_2() {
    }

    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

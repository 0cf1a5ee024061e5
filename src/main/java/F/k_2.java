/*
 * Turns a colour resource id into its ARGB int through ResourcesCompat, resolving it against the
 * theme passed in.
 */
package F;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** androidx.core.content.res.ResourcesCompat under its short name: a = getColor. */
public final class k_2 {
    private k_2() {
    }

    public static int a(Resources resources, int colorId, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, colorId, theme);
    }
}

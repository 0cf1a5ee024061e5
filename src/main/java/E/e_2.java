package E;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/**
 * androidx.core.content.ContextCompat under its short names: b = getColorStateList (resource
 * first), a = the class's lock object.
 */
public final class e_2 {
    public static final Object a = new Object();

    private e_2() {
    }

    public static ColorStateList b(int colorId, Context context) {
        return ContextCompat.getColorStateList(context, colorId);
    }
}

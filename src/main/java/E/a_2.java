/*
 * Gives the app's files one static call, b, that turns a drawable resource id into a Drawable for
 * a given context.
 */
package E;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** androidx.appcompat.content.res.AppCompatResources under its short name: b = getDrawable. */
public final class a_2 {
    private a_2() {
    }

    public static Drawable b(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}

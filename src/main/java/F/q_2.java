package F;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** androidx.core.content.res.ResourcesCompat under its short name: a = getFont (resource first). */
public final class q_2 {
    private q_2() {
    }

    public static Typeface a(int fontId, Context context) {
        return ResourcesCompat.getFont(context, fontId);
    }
}

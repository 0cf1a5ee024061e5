package app.color.cam16

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads a font resource; a font that can't be had falls back to the default typeface. */
object FontLoader {
    @JvmStatic
    fun load(fontId: Int, context: Context): Typeface = ResourcesCompat.getFont(context, fontId) ?: Typeface.DEFAULT

    @JvmStatic
    fun getFont(fontId: Int, context: Context): Typeface = load(fontId, context)

    @JvmStatic
    fun loadFont(fontId: Int, context: Context): Typeface = load(fontId, context)

    @JvmStatic
    fun typeface(fontId: Int, context: Context): Typeface = load(fontId, context)
}

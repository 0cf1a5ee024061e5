package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** The app's resource helpers under their short names: g = the drawable of an id,
 * x = a pixel size rounded to a whole dimension pixel size, at least one pixel when not zero. */
object c_2 {
    @JvmStatic
    fun g(context: Context, drawableId: Int): Drawable? = AppCompatResources.getDrawable(context, drawableId)

    @JvmStatic
    fun x(pixels: Float): Int {
        val result = (pixels + 0.5f).toInt()
        return if (result != 0 || pixels == 0f) result else if (pixels > 0) 1 else -1
    }
}

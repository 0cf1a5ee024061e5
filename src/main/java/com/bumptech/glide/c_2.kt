package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** The app's resource helpers under their short names: g = the drawable of an id. */
object c_2 {
    @JvmStatic
    fun g(context: Context, drawableId: Int): Drawable? = AppCompatResources.getDrawable(context, drawableId)
}

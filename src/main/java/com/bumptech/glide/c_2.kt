package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.s_2
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

/**
 * The app's resource helpers under their short names: g = the drawable of an id, a = navigation
 * options with nothing set, x = a pixel dimension rounded to whole pixels (never 0 unless it is 0),
 * n = the owner's lifecycle scope, C = a view's start and end margins.
 */
object c_2 {
    @JvmStatic
    fun g(context: Context, drawableId: Int): Drawable? = AppCompatResources.getDrawable(context, drawableId)

    @JvmStatic
    fun a(): NavOptions = navOptions { }

    @JvmStatic
    fun x(pixels: Float): Int {
        val result = (pixels + 0.5f).toInt()
        return when {
            result != 0 -> result
            pixels == 0f -> 0
            pixels > 0 -> 1
            else -> -1
        }
    }

    @JvmStatic
    fun n(owner: LifecycleOwner): s_2 = s_2(owner.lifecycleScope)

    @JvmStatic
    fun C(view: View, margin: Float) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = margin.toInt()
        params.marginEnd = margin.toInt()
        view.layoutParams = params
    }
}

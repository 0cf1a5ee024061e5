@file:JvmName("ViewExtensions")
@file:JvmMultifileClass

package app.ui.helpers

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view to a shape with fully rounded ends (radius half its shorter side), or to its plain bounds. */
fun View.setRounded(rounded: Boolean) {
    outlineProvider = if (!rounded) ViewOutlineProvider.BACKGROUND else object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) =
            outline.setRoundRect(0, 0, view.width, view.height, minOf(view.width, view.height) / 2f)
    }
    clipToOutline = rounded
}

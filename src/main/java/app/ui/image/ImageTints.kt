/*
 * Sets an image view's tint through ImageViewCompat, or clears it when the tint is null.
 */
package app.ui.image

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints a bound image view. */
object ImageTints {
    fun applyTint(view: ImageView, tint: ColorStateList?) = ImageViewCompat.setImageTintList(view, tint)
}

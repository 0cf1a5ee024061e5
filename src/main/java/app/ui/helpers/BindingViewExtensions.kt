@file:JvmName("ViewExtensions")
@file:JvmMultifileClass

package app.ui.helpers

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Sets the view's margins on all sides to [marginDp] dp. */
fun View.setMargin(marginDp: Float) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val px = (marginDp * resources.displayMetrics.density).toInt()
    params.setMargins(px, px, px, px)
    layoutParams = params
}

/** Shows the text in the bold face of its font, as the profile's name and amount lines are styled. */
fun TextView.styleText() = setTypeface(typeface, Typeface.BOLD)

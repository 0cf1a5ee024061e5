package ripple

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * A view or helper that can draw a pressed-state ripple over its content.
 */
interface RippleViewModel {
    val hasRipple: Boolean
    val rippleDrawable: Drawable?
    fun setRippleColor(@ColorInt color: Int)
}

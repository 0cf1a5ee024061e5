package colorutils

import androidx.core.graphics.ColorUtils

/** A colour with its alpha replaced (0 to 255). */
object ColorAlpha {
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}

/*
 * Turns dp into whole pixels at the system density, rounded to nearest.
 */
package units

import android.content.res.Resources
import kotlin.math.roundToInt

object Dimens {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun roundToPixels(value: Float): Int = value.roundToInt()
}

package dimens

import android.content.res.Resources
import kotlin.math.roundToInt

/** Sizes in dp turned into pixels of the device's screen. */
object Dimens {
    @JvmStatic
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()
}

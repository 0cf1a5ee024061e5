package mathutils

import kotlin.math.roundToInt

/** Rounds to the nearest whole number. */
object Rounding {
    fun roundToInt(value: Float): Int = value.roundToInt()
}

package dimens

import kotlin.math.roundToInt

/** A size in pixels rounded to whole pixels. */
fun roundPixels(pixels: Float): Float = pixels.roundToInt().toFloat()

package percent

import android.content.res.TypedArray
import androidx.annotation.StyleableRes

/**
 * Width and height as fractions of the measured size; both start at [initial].
 */
class PercentSizer(initial: Int) {
    var widthPercent: Float = initial.toFloat()
    var heightPercent: Float = initial.toFloat()

    fun readPercents(array: TypedArray, @StyleableRes widthIndex: Int, @StyleableRes heightIndex: Int) {
        widthPercent = array.getFloat(widthIndex, widthPercent)
        heightPercent = array.getFloat(heightIndex, heightPercent)
    }
}

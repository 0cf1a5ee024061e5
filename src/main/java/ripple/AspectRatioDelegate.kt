/*
 * Turns a width:height ratio and a pivot axis into adjusted measure specs for a view.
 * readAttributes loads the ratio and pivot from styled attributes and stores the change callback.
 * After that, each assignment to widthRatio, heightRatio or pivot calls the callback, even when
 * the value is unchanged. onMeasure copies the incoming specs into widthSpec and heightSpec. It
 * then replaces the spec on the side opposite the pivot with an EXACTLY spec derived from the
 * other side, and the caller reads both fields afterwards.
 */
package ripple

import fi.melranex.refactor.ui.widget.common.type.RatioPivot
import android.content.res.TypedArray
import android.view.View
import android.view.View.MeasureSpec
import androidx.annotation.StyleableRes
import java.util.Locale
import kotlin.math.max

internal class AspectRatioDelegate {
    /**
     * Assigned only in readAttributes, so any ratio or pivot setter called before it throws
     * because this lateinit callback is still unset.
     */
    lateinit var _onUpdated: () -> Unit

    var widthSpec = 0
    var heightSpec = 0

    var widthRatio = 1
        set(value) {
            field = value
            _onUpdated()
        }

    var heightRatio = 1
        set(value) {
            field = value
            _onUpdated()
        }

    var pivot: RatioPivot = RatioPivot.Undefined
        set(value) {
            field = value
            _onUpdated()
        }

    fun readAttributes(
        array: TypedArray,
        @StyleableRes widthIndex: Int,
        @StyleableRes heightIndex: Int,
        @StyleableRes typeIndex: Int,
        onUpdated: () -> Unit
    ) {
        _onUpdated = onUpdated
        widthRatio = array.getInt(widthIndex, 1)
        heightRatio = array.getInt(heightIndex, 1)
        // A missing value means Undefined; "0" is Vertical, "1" Horizontal and "2" Undefined, and
        // anything else throws.
        pivot = (array.getString(typeIndex)?.let {
            when (it.lowercase(Locale.ROOT)) {
                "0" -> RatioPivot.Vertical
                "1" -> RatioPivot.Horizontal
                "2" -> RatioPivot.Undefined
                else -> throw IllegalArgumentException("orientation $it is not supported")
            }
        } ?: RatioPivot.Undefined)
    }

    fun onMeasure(
        view: View,
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        widthSpec = widthMeasureSpec
        heightSpec = heightMeasureSpec

        when (pivot) {
            RatioPivot.Horizontal -> {
                val heightSize = MeasureSpec.getSize(heightMeasureSpec)
                val size = max(heightSize, view.minimumHeight)

                // Example: a height size of 300, a minimum of 0 and a ratio of 16:9 give 300 / 9 *
                // 16 = 533.3, truncated to 533. The incoming spec mode is ignored and the view's
                // minimum height acts as a floor.
                val proportional = size.toFloat() / heightRatio
                val newWidth = (proportional * widthRatio).toInt()

                widthSpec = MeasureSpec.makeMeasureSpec(
                    newWidth,
                    MeasureSpec.EXACTLY
                )
            }

            RatioPivot.Vertical -> {
                val widthSize = MeasureSpec.getSize(widthMeasureSpec)
                val size = max(widthSize, view.minimumWidth)

                val proportional = size.toFloat() / widthRatio
                val newHeight = (proportional * heightRatio).toInt()

                heightSpec = MeasureSpec.makeMeasureSpec(
                    newHeight,
                    MeasureSpec.EXACTLY
                )
            }

            else -> Unit
        }
    }
}

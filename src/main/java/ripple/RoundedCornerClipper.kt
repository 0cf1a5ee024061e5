/*
 * Clips drawing to a rounded rectangle by building a path over the canvas bounds, clipping to it,
 * and restoring the canvas after dispatch. Each corner setter acts only on a changed value and
 * then rewrites the eight-value radii array, allocating it and the path on first use. Until some
 * corner changes from its initial 0, cornerDimensions stays null and drawing passes through
 * unclipped.
 */
package ripple

import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import androidx.annotation.StyleableRes

internal class RoundedCornerClipper : ClipDrawable {

    var cornerDimensions: FloatArray? = null

    var topLeft = 0f
        set(value) {
            if (field != value) {
                field = value
                updateCornerDimensions()
            }
        }
    var topRight = 0f
        set(value) {
            if (field != value) {
                field = value
                updateCornerDimensions()
            }
        }

    var bottomLeft = 0f
        set(value) {
            if (field != value) {
                field = value
                updateCornerDimensions()
            }
        }
    var bottomRight = 0f
        set(value) {
            if (field != value) {
                field = value
                updateCornerDimensions()
            }
        }

    private val isClipping: Boolean
        get() = cornerDimensions != null

    private lateinit var clipPath: Path

    override fun Canvas.clipDraw(dispatch: (Canvas) -> Unit) = when {
        !isClipping -> dispatch(this)

        else -> {
            clipPath.reset()

            // The path is rebuilt on every draw from the current canvas size, so resizing needs no
            // extra step.
            clipPath.addRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                cornerDimensions!!,
                Path.Direction.CW
            )

            val saveCount = save()
            clipPath(clipPath)
            // restoreToCount in finally removes the clip even when dispatch throws.
            try {
                dispatch(this)
            } finally {
                restoreToCount(saveCount)
            }
        }
    }

    fun readCornerRadii(
        array: TypedArray,
        @StyleableRes topStartIndex: Int,
        @StyleableRes topEndIndex: Int,
        @StyleableRes bottomStartIndex: Int,
        @StyleableRes bottomEndIndex: Int,
        @StyleableRes allIndex: Int
    ) {
        // Example: an all radius of 8 and a top start of 16 give 16 for top-left and 8 elsewhere.
        // With all values 0, no setter sees a change, so clipping stays off. Start maps to left
        // and end to right here, with no layout-direction check.
        val default = array.getDimension(allIndex, 0f)
        setAllRadii(default)
        setTopLeftRadius(array.getDimension(topStartIndex, default))
        setTopRightRadius(array.getDimension(topEndIndex, default))
        setBottomLeftRadius(array.getDimension(bottomStartIndex, default))
        setBottomRightRadius(array.getDimension(bottomEndIndex, default))
    }

    fun setTopLeftRadius(value: Float) {
        topLeft = value
    }

    fun setTopRightRadius(value: Float) {
        topRight = value
    }

    fun setBottomLeftRadius(value: Float) {
        bottomLeft = value
    }

    fun setBottomRightRadius(value: Float) {
        bottomRight = value
    }

    fun setAllRadii(value: Float) {
        setTopLeftRadius(value)
        setTopRightRadius(value)
        setBottomLeftRadius(value)
        setBottomRightRadius(value)
    }

    /**
     * The array holds pairs per corner, x then y radius, clockwise from top-left. Once allocated
     * it is never cleared, so setting the radii back to 0 keeps clipping on with square corners.
     */
    private fun updateCornerDimensions() {
        if (cornerDimensions == null) cornerDimensions = FloatArray(8)

        if (!::clipPath.isInitialized) clipPath = Path()

        cornerDimensions!![0] = topLeft
        cornerDimensions!![1] = topLeft
        cornerDimensions!![2] = topRight
        cornerDimensions!![3] = topRight
        cornerDimensions!![4] = bottomRight
        cornerDimensions!![5] = bottomRight
        cornerDimensions!![6] = bottomLeft
        cornerDimensions!![7] = bottomLeft
    }
}

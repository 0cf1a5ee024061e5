/*
 * Holds a ripple color and shape and builds a StateListDrawable that shows the shape, filled with
 * that color, only while pressed. Changing the color or the shape replaces rippleDrawable with a
 * new one, while the same ShapeDrawable instance is reused and repainted each time. A transparent
 * color removes the drawable. hasRipple is true only for a non-transparent color with a shape
 * other than None.
 */
package ripple

import units.Dimens
import fi.melranex.refactor.ui.widget.common.delegates.Rippled.Shape
import java.util.Locale

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes

internal class RippleDelegate : RippleViewModel {
    private val shapeDrawable = ShapeDrawable(RectShape())

    override var rippleDrawable: Drawable? = null

    var rippleColor: Int = Color.TRANSPARENT
        private set

    override val hasRipple: Boolean
        get() = rippleColor != Color.TRANSPARENT && shape != Shape.None

    override fun setRippleColor(@ColorInt color: Int) {
        // Repeating the current color is a no-op and keeps the existing drawable.
        if (color == rippleColor) return

        rippleColor = color

        if (rippleColor == Color.TRANSPARENT) {
            rippleDrawable = null
        } else {
            ColorStateList(arrayOf(intArrayOf()), intArrayOf(rippleColor))

            rippleDrawable = createDrawable()
        }
    }

    var shape = Shape.Rect
        set(value) {
            if (field != value) {
                field = value
                val picked = when (value) {
                    Shape.Rect -> RectShape()
                    Shape.Rounded -> RoundedRectShape(Dimens.dpToPx(ROUNDED_CORNER_RADIUS))
                    Shape.Circle -> OvalShape()
                    // None still gets a rectangle; hasRipple reports false for it.
                    Shape.None -> RectShape()
                }

                shapeDrawable.paint.apply {
                    style = Paint.Style.FILL
                    color = rippleColor
                }

                shapeDrawable.shape = picked
                rippleDrawable = createDrawable()
            }
        }

    fun applyAttributes(
        array: TypedArray,
        @StyleableRes rippleColor: Int,
        @StyleableRes rippleShape: Int
    ) {
        // The color is applied first so that the shape setter, if it fires, paints with it. The
        // shape string defaults to "0", which matches the initial Rect and so triggers no rebuild.
        setRippleColor(array.getColor(rippleColor, this.rippleColor))
        val string = array.getString(rippleShape) ?: "0"
        shape = (
            when (string.lowercase(Locale.ROOT)) {
                "0" -> Shape.Rect
                "1" -> Shape.Circle
                "2" -> Shape.None
                "3" -> Shape.Rounded
                else -> throw IllegalArgumentException("shape $string is not supported")
            }
        )
    }

    private fun createDrawable(): StateListDrawable {
        // The alpha 255 / 5 is 51 in integer division, about 20% of full opacity.
        return StateListDrawable().apply {
            // Alpha of 20%.
            alpha = 255 / 5
            addState(intArrayOf(android.R.attr.state_pressed), shapeDrawable.apply {
                paint.apply {
                    style = Paint.Style.FILL
                    color = rippleColor
                }
            })
            // The empty state set matches any state, so it must follow the pressed entry, which is
            // checked first.
            addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        private const val ROUNDED_CORNER_RADIUS = 12
    }
}

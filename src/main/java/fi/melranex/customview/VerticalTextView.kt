/*
 * Draws its text turned a quarter turn: onMeasure swaps the width and height specs and then swaps
 * the measured result, and onDraw rotates the canvas before drawing the text layout. Bottom
 * vertical gravity is replaced by top and selects counter-clockwise rotation; any other gravity
 * gives clockwise rotation.
 */
package fi.melranex.customview

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private val rotateClockwise: Boolean

    init {
        var rotation = true
        val gravity: Int = this.getGravity()
        if (Gravity.isVertical(gravity) && (gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            this.setGravity(gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.TOP)
            rotation = false
        }
        rotateClockwise = rotation
    }

    override fun onDraw(canvas: Canvas) {
        val paint = getPaint()
        paint.color = currentTextColor
        paint.drawableState = drawableState

        canvas.save()

        if (rotateClockwise) {
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }

        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring with the specs swapped lays the text out as if horizontal, and the swapped
        // result gives the view its rotated size.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }
}

/*
 * Rectangle shape that draws with a fixed corner radius on both axes and reports a matching
 * rounded outline.
 */
package ripple

import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.drawable.shapes.RectShape
import kotlin.math.ceil
import kotlin.math.floor

/**
 * [RectShape] with proper outline support.
 */
internal class RoundedRectShape(
    private val cornerRadius: Int
) : RectShape() {
    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawRoundRect(
            rect(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )
    }

    override fun getOutline(outline: Outline) {
        rect().run {
            // Rounding left and top up and right and bottom down keeps the integer outline inside
            // the float rectangle; for example, 0.5 to 100.7 becomes 1 to 100.
            outline.setRoundRect(
                ceil(left).toInt(),
                ceil(top).toInt(),
                floor(right).toInt(),
                floor(bottom).toInt(),
                cornerRadius.toFloat()
            )
        }
    }
}

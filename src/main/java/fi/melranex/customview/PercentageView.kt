/*
 * Draws a ring with a rounded progress arc over a thin track circle, with the matching percentage
 * as centered text. Colors, widths and the starting percentage, 50 by default, come from styled
 * attributes. setPercentage stores the value, and animateTo moves currentAngle there over three
 * seconds, each frame updating displayPercentage and redrawing. onMeasure fits arcBounds as a
 * centered square that onDraw builds the arc from. Attaching to a window replays the animation,
 * and clearAnimation also cancels the value animator.
 */
package fi.melranex.customview

import app.ui.args.AttrIds

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import kotlin.math.min

class PercentageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : View(context, attrs, 0, 0) {

    private var diameter = 0
    private var centerY = 0
    private var percentage = 0f
    private var currentAngle = 0f
    /**
     * Subtracted from the diameter in onMeasure so the progress stroke fits inside the view.
     */
    private val strokeInset = 4f * resources.displayMetrics.density
    private var animator: ValueAnimator? = null

    private val arcBounds = RectF()
    private val progressPaint = Paint()
    private val trackPaint = Paint()
    private val textPaint = Paint()
    private val arcPath = Path()
    private var displayPercentage: Float = 0f

    init {
        if (attrs != null) {
            val styledAttributes = context
                    .obtainStyledAttributes(attrs, AttrIds.motionAttrs, 0, 0)
            try {
                val progressColor = styledAttributes.getColor(3, ContextCompat.getColor(context, 2131100548))
                val trackColor = styledAttributes.getColor(0, ContextCompat.getColor(context, 2131100990))
                val textColor = styledAttributes.getColor(2, ContextCompat.getColor(context, 2131100548))
                // Defaults are 4 dp for the arc and 1 dp for the track, converted to px with the
                // display density.
                val strokeWidth = styledAttributes.getDimensionPixelSize(5, (4 * styledAttributes.resources.displayMetrics.density).toInt())
                val trackWidth = styledAttributes.getDimensionPixelSize(1, (1 * styledAttributes.resources.displayMetrics.density).toInt())

                val percentage = styledAttributes.getFloat(4, 50f)
                progressPaint.color = progressColor
                progressPaint.strokeWidth = strokeWidth.toFloat()
                trackPaint.color = trackColor
                trackPaint.strokeWidth = trackWidth.toFloat()
                textPaint.color = textColor

                this.percentage = percentage
            } finally {
                styledAttributes.recycle()
            }
        }

        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.style = Paint.Style.STROKE
        trackPaint.style = Paint.Style.STROKE
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = ResourcesCompat.getFont(context, 2131296258)
        textPaint.textSize = 10 * resources.displayMetrics.density

        // Animates from 0 to the read value, e.g. the default 50 gives 180 degrees.
        setPercentage(percentage)
    }

    /**
     * Animates the arc from its current angle to [angle], given in degrees.
     */
    fun animateTo(angle: Float) {
        val currentAngle = currentAngle
        // Cancelling first means a new target restarts from wherever the arc currently is.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(currentAngle, angle).apply {
            addUpdateListener { valueAnimator ->
                this@PercentageView.currentAngle = valueAnimator.animatedValue as Float

                // Converts the angle back to a percentage for the label: 180 degrees gives 50.
                val percentage = this@PercentageView.currentAngle / 360 * 100

                displayPercentage = percentage

                invalidate()
            }
            interpolator = DecelerateInterpolator()
            duration = 3000L
            start()
        }
    }

    override fun clearAnimation() {
        endAnimation()
        super.clearAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Every attach animates to the current percentage.
        animateTo(percentage * 360f / 100)
    }

    private fun endAnimation() {
        animator?.let { animator ->
            animator.cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val path = arcPath.apply { reset() }
        val sweepAngle = currentAngle
        val rect = arcBounds

        // At exactly 360 degrees the ring is added as a closed oval; otherwise the arc starts at
        // -90 degrees, the top, and runs clockwise for sweepAngle degrees in a new contour.
        if (sweepAngle == 360f) {
            path.addOval(rect, Path.Direction.CW)
        } else {
            path.arcTo(rect, -90f, sweepAngle, true)
        }

        canvas.drawCircle(
                rect.centerX(),
                rect.centerY(),
                (rect.width() / 2),
                trackPaint)
        canvas.drawPath(path, progressPaint)

        // Rounds to a whole number in the default locale, e.g. 49.6 shows as 50%.
        val percentageText = String.format("%.0f%%", displayPercentage)
        val textPaint = textPaint
        canvas.drawText(
                percentageText,
                canvas.width / 2f,
                // Center the text vertically using the font's ascent and descent
                canvas.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2,
                textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        diameter = min(measuredWidth, measuredHeight)
        centerY = measuredHeight / 2
        val x = measuredWidth / 2
        // E.g. 200 x 100 px at density 2: inset 8, diameter 100, radius 46, so arcBounds is 54, 4,
        // 146, 96.
        val radius = (diameter - strokeInset) / 2
        arcBounds.set((x - radius), (centerY - radius), x + radius.toFloat(), centerY + radius.toFloat())
    }

    fun setPercentage(percentage: Float) {
        this.percentage = percentage

        // Converts the percentage to degrees: 75 becomes 270.
        animateTo(percentage * 360f / 100)
    }
}

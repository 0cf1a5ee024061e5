/*
 * Draws a two-thumb range slider over six fixed labelled steps and reports the chosen start and
 * end step indices to each PowerRangeSubmitter's view model. onMeasure derives stepWidth and the
 * track from the view width, then places both pins from their stored indices. Touch handling moves
 * the pins in pixels and turns positions into indices through indexForX. During a gesture each
 * index change is written to powerMin or powerMax at once, isUpdating is set on press, and
 * submitPowerRange runs once on release or cancel. pulseAnimator grows a halo around the active
 * thumb on press and shrinks it on release.
 */
package fi.melranex.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import colorutils.ColorAlpha
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import androidx.core.content.ContextCompat as ColorCompat
import fi.melranex.R
import fi.melranex.features.profile.fragment.settings.PowerRangeSubmitter
import app.color.cam16.FontLoader
import mathutils.Rounding
import kotlin.math.abs

class RangeDiscreetSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    View(context, attrs, 0, 0) {
    private val activePaint: Paint
    private val inactivePaint: Paint
    private val thumbHaloPaint: Paint
    private val labelPaint: Paint
    private val trackHeight = d_2.k(2f, context)
    private val labelY = d_2.k(67f, context)
    private val thumbRadius = d_2.k(6f, context)
    /**
     * Current halo radius, animated between thumbRadius and the larger maximum set in init.
     */
    private var thumbRadiusNow = thumbRadius
    private val tickRadius = d_2.k(1f, context)
    private val leftPadding = d_2.k(56f, context)
    private val rightPadding = d_2.k(32f, context)
    private val trackTop = d_2.k(24f, context)
    private val tickY = d_2.k(25f, context)
    private val trackRect = RectF()
    private val selectedRect = RectF()
    private val stepLabels = ArrayList<String>()
    /**
     * The start pin can reach the first step. The end pin's floor, endPinMin, is one step further,
     * so a drag cannot bring the end index below 1.
     */
    private val startPinMin = leftPadding
    val listeners = arrayListOf<PowerRangeSubmitter>()
    private var startPinX = 0f
    private var endPinX = 0f
    private var maxPinX = 0f
    private var startIndex = 0
    private var endIndex = 0
    private var stepWidth = 0f

    /**
     * True from press until release or cancel; onMeasure skips its repositioning meanwhile.
     */
    private var dragging = false
    /**
     * Selects which pin a move drags and which one carries the halo.
     */
    private var startPinActive = false
    private var endPinMin = 0f
    private val pulseAnimator: ValueAnimator

    fun indexForX(x: Float): Int {
        // Converts x into steps past leftPadding before Rounding.roundToInt. Example: leftPadding
        // 56, stepWidth 40 and x 130 give (130-56)/40 = 1.85.
        return Rounding.roundToInt((x - leftPadding) / stepWidth)
    }

    fun setEndPosition(position: Int) {
        // The view model is told only of a real change, but the pin is always placed exactly on
        // its step.
        if (endIndex != position) {
            listeners.forEach { it.fragment.viewModel.powerMax.value = position }
        }
        endIndex = position
        endPinX = position * stepWidth + leftPadding
        selectedRect.right = endPinX
        invalidate()
    }

    fun setStartPosition(position: Int) {
        if (startIndex != position) {
            listeners.forEach { it.fragment.viewModel.powerMin.value = position }
        }
        startIndex = position
        startPinX = position * stepWidth + leftPadding
        selectedRect.left = startPinX
        invalidate()
    }

    private fun setSteps(steps: List<String>) {
        stepLabels.clear()
        stepLabels.addAll(steps)
        updateStepWidth()
        invalidate()
    }

    fun updateStepWidth() {
        // Six labels give five intervals. Before the first measure measuredWidth is 0, so
        // stepWidth is negative until onMeasure recomputes it.
        stepWidth = (measuredWidth.toFloat() - leftPadding - rightPadding) / (stepLabels.size - 1)
        endPinMin = leftPadding + this.stepWidth
    }

    private fun setEndPinRawPosition(xPos: Float) {
        // Caps at maxPinX, then raises to at least endPinMin and the start pin. The lower bounds
        // are applied last, so they win on conflict.
        endPinX = xPos.coerceAtMost(maxPinX).coerceAtLeast(endPinMin)
            .coerceAtLeast(startPinX)
        selectedRect.right = endPinX
        val selectedIndex = indexForX(endPinX)
        if (endIndex != selectedIndex) {
            listeners.forEach { it.fragment.viewModel.powerMax.value = selectedIndex }
        }
        endIndex = indexForX(endPinX)
        invalidate()
    }

    private fun setStartPinRawPosition(xPos: Float) {
        // The start pin stays between the first step and the end pin, and may sit on the end pin.
        startPinX =
            xPos.coerceAtMost(endPinX).coerceAtLeast(startPinMin)
        selectedRect.left = startPinX
        val selectedIndex = indexForX(startPinX)
        if (startIndex != selectedIndex) {
            listeners.forEach { it.fragment.viewModel.powerMin.value = selectedIndex }
        }
        startIndex = indexForX(startPinX)
        invalidate()
    }

    override fun clearAnimation() {
        pulseAnimator?.cancel()
        super.clearAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The whole track uses activePaint; the selected span between the pins is drawn over it
        // with inactivePaint.
        canvas.drawRect(trackRect, activePaint)
        canvas.drawRect(selectedRect, inactivePaint)

        stepLabels.forEachIndexed { i, _ ->
            val stepX = stepWidth * i + leftPadding
            // Ticks strictly between the pins use activePaint; ticks under either pin or outside
            // the span use inactivePaint.
            val tickPaint =
                if (stepX > startPinX && stepX < endPinX) activePaint else inactivePaint
            canvas.drawCircle(stepX, tickY, tickRadius, tickPaint)
            canvas.drawText(stepLabels[i], stepX, labelY, labelPaint)
        }

        // The halo is drawn before the thumbs so both paint over it; it follows whichever pin
        // startPinActive names.
        canvas.drawCircle(if (startPinActive) startPinX else endPinX, tickY, thumbRadiusNow, thumbHaloPaint)
        canvas.drawCircle(startPinX, tickY, thumbRadius, inactivePaint)
        canvas.drawCircle(endPinX, tickY, thumbRadius, inactivePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Mid-drag layout passes keep the pixel positions, so a dragged pin is not snapped back to
        // its index.
        if (dragging) {
            return
        }
        // Track rect
        updateStepWidth()
        trackRect.set(
            leftPadding,
            trackTop,
            measuredWidth.toFloat() - rightPadding,
            trackHeight + trackTop
        )
        selectedRect.set(trackRect)

        // Pins are rebuilt from their indices, so a size change keeps the selected steps. Example:
        // startIndex 2, stepWidth 40 and leftPadding 56 put the pin at 136.
        startPinX = startIndex * stepWidth + leftPadding
        selectedRect.left = startPinX
        endPinX = endIndex * stepWidth + leftPadding
        selectedRect.right = endPinX


        // Equal to the track's right edge, the last step's position.
        maxPinX = measuredWidth - rightPadding
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val eventAction: Int? = event?.action
        val pulseListener = pulseAnimator
        when (eventAction) {
            MotionEvent.ACTION_DOWN -> {
                val effectiveTouchX = event!!.x
                dragging = true
                // Stops a scrolling parent from taking the gesture; released on ACTION_UP or ACTION_CANCEL.
                parent.requestDisallowInterceptTouchEvent(true)
                listeners.forEach { it.fragment.viewModel.isUpdating = true }
                // When the pins overlap, a touch left of them takes the start pin and any other
                // touch the end pin. Otherwise the nearer pin wins, and a tie goes to the end pin.
                startPinActive = if (startPinX == endPinX) {
                    effectiveTouchX < endPinX
                } else {
                    abs(effectiveTouchX - startPinX) < abs(
                        effectiveTouchX - endPinX
                    )
                }
                if (startPinActive) {
                    setStartPinRawPosition(effectiveTouchX)
                } else {
                    setEndPinRawPosition(effectiveTouchX)
                }
                // end() and then play time 0 restart the halo from thumbRadius, even while a
                // release animation is still running.
                pulseListener.apply {
                    end()
                    currentPlayTime = 0
                    interpolator = DecelerateInterpolator()
                    start()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val effectiveTouchX = event!!.x
                // Keep start before end
                if (startPinActive && effectiveTouchX > endPinX) {
                    startPinActive = false
                    setStartPosition(indexForX(kotlin.collections.c_2.a0(arrayOf(effectiveTouchX, startPinX))))
                }
                // Keep end after start
                if (!startPinActive && effectiveTouchX < startPinX && effectiveTouchX > endPinMin) {
                    startPinActive = true
                    setEndPosition(indexForX(kotlin.collections.c_2.a0(arrayOf(effectiveTouchX, endPinX))))
                }
                if (startPinActive) {
                    setStartPinRawPosition(effectiveTouchX)
                } else {
                    setEndPinRawPosition(effectiveTouchX)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                // Reapplying the unchanged index snaps the released pin onto its step without a
                // new view-model write.
                if (startPinActive) {
                    setStartPosition(startIndex)
                } else {
                    setEndPosition(endIndex)
                }
                // Each listener submits once per gesture, after the final indices are set.
                listeners.forEach { it.submitPowerRange() }
                parent.requestDisallowInterceptTouchEvent(false)
                    pulseListener.apply {
                        // Reversing shrinks the halo back to thumbRadius.
                        this.interpolator = AccelerateInterpolator()
                        reverse()
                    }
                dragging = false
            }
        }

        // Returning true for every event keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true
    }

    init {
        val maxThumbRadius = d_2.k(24f, context)
        activePaint = Paint().apply {
            color = ColorCompat.getColor(context, R.color.brandGreen)
            isAntiAlias = true
        }

        inactivePaint = Paint().apply {
            color = ColorCompat.getColor(context, R.color.salt)
            isAntiAlias = true
        }

        thumbHaloPaint = Paint().apply {
            color = ColorAlpha.withAlpha(ColorCompat.getColor(context, R.color.salt), 41)
            isAntiAlias = true
        }

        labelPaint = Paint().apply {
            color = ColorCompat.getColor(context, R.color.mid_volta_green)
            textAlign = Paint.Align.CENTER
            typeface = FontLoader.getFont(R.font.volta_sans_light, context)
            textSize = d_2.k(12f, context)
        }

        // Six labels give indices 0 to 5; setSteps also computes stepWidth.
        setSteps(e_2.D(arrayOf("0", "11", "20", "50", "100", "175+")))
        // Animates the halo radius from thumbRadius to maxThumbRadius over 200 ms and redraws each
        // frame. ACTION_DOWN plays it forward and release reverses it.
        val animator =
            ValueAnimator.ofFloat(thumbRadius, maxThumbRadius)
                .apply {
                    duration = 200L
                    addUpdateListener { animation ->
                        thumbRadiusNow = animation.animatedValue as Float
                        invalidate()
                    }
                }
        pulseAnimator = animator
    }
}

/*
 * Draws a horizontal slider for picking a state-of-charge percentage clamped to 30–90 and reports
 * values to the view models of registered listeners. onMeasure derives all geometry from
 * measuredWidth into shared RectF fields, updateRects refreshes the selection and thumb, and
 * onDraw only paints those rects and the two range labels. Touch down and move map x to a
 * percentage through the stateOfCharge setter, which notifies listeners, recomputes rects and
 * invalidates. Touch up logs an analytics event once per listener. The first measure pushes the
 * initial value to listeners once.
 */
package fi.melranex.features.v2g

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import fi.melranex.R
import listener.StateOfChargeChangeListener
import util.paramsOf
import com.bumptech.glide.d_2
import app.color.cam16.FontLoader

class StateOfChargePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0, 0) {

    // Constants
    private val trackHeight = d_2.k(56f, context)
    private val labelBaseline = d_2.k(74f, context)
    private val padding = d_2.k(8f, context)

    // Computed layout geometry shared across methods
    private var minLabelX = 0f
    /**
     * minLabelX and maxLabelX are the x centres of the two range labels and also the left and
     * right bounds of rangeRect; onMeasure sets them.
     */
    private var maxLabelX = 0f
    private val outerRect = RectF()
    private val innerRect = RectF()
    /**
     * Stroked outline of the allowed 30–90 band.
     */
    private val rangeRect = RectF()
    /**
     * Padded track area; its left edge and width also drive the touch-to-percent mapping.
     */
    private val contentRect = RectF()
    private val selectedRect = RectF()
    /**
     * Narrow thumb centred on the right edge of selectedRect.
     */
    private val thumbRect = RectF()

    var stateOfCharge = 0
        set(value) {
            // Clamps out-of-range input, so 120 becomes 90 and -5 becomes 30.
            val constrained = value.coerceIn(minStateOfCharge..maxStateOfCharge)
            // The needsInitialState check lets an unchanged value still notify listeners until the
            // first measure completes.
            if (field != constrained || needsInitialState) {
                // Listeners get the clamped value before the field is stored, so reading
                // stateOfCharge inside a callback still returns the old value.
                listeners.forEach { l -> l.owner.viewModel.onStateOfChargeInteracted(constrained) }
                field = constrained
                // The selection and thumb rects depend on the new value, so they are recomputed
                // before invalidate schedules onDraw.
                updateRects()
                invalidate()
            }
        }

    /**
     * These bounds drive both the clamping and the label positions; nothing here reassigns them.
     */
    private var minStateOfCharge = 30
    private var maxStateOfCharge = 90

    /** On creation, the view will report state of charge change with this value */
    private var needsInitialState = true

    /**
     * Each listener's owner view model receives value updates and, on touch up, an analytics
     * event.
     */
    val listeners: ArrayList<StateOfChargeChangeListener> = ArrayList()

    /**
     * Paints used for drawing
     */
    private val rangePaint = Paint().apply { color = ContextCompat.getColor(context, R.color.av_slider_background) }
    private val selectedFillPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.av_slider_selected) }
    private val selectedStrokePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.av_background)
        style = Paint.Style.STROKE
        strokeWidth = d_2.k(1f, context)
    }
    private val outlineFillPaint = Paint().apply { color = ContextCompat.getColor(context,R.color.av_slider_outline_fill) }
    private val outlineStrokePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.av_slider_outline_stroke)
        style = Paint.Style.STROKE
        strokeWidth = d_2.k(1f, context)
    }
    private val markerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.av_slider_marker)
        style = Paint.Style.STROKE
        strokeWidth = d_2.k(1f, context)
    }
    private val thumbFillPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.av_slider_thumb_background) }
    /**
     * The anti-aliased translucent black blur of radius 4 at zero offset shadows all sides of the
     * thumb.
     */
    private val thumbShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setShadowLayer(4f, 0f, 0f, Color.parseColor("#99000000"))
    }
    private val labelPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.av_slider_thumb_text)
        textAlign = Paint.Align.CENTER
        typeface = FontLoader.typeface(R.font.melranex_font, context)
        textSize = d_2.k(12f, context)
    }

    init {
        // The software layer lets the shadow layer on thumbShadowPaint render for rect shapes
        // under hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, thumbShadowPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw all rects
        canvas.drawRect(outerRect, outlineFillPaint)
        canvas.drawRect(outerRect, outlineStrokePaint)
        canvas.drawRect(innerRect, outlineFillPaint)
        canvas.drawRect(innerRect, outlineStrokePaint)
        canvas.drawRect(rangeRect, markerPaint)
        canvas.drawRect(contentRect, rangePaint)
        canvas.drawRect(selectedRect, selectedFillPaint)
        canvas.drawRect(selectedRect, selectedStrokePaint)
        canvas.drawRect(thumbRect, thumbShadowPaint)
        canvas.drawRect(thumbRect, thumbFillPaint)

        // Labels
        canvas.drawText("$minStateOfCharge%", minLabelX, labelBaseline, labelPaint)
        canvas.drawText("$maxStateOfCharge%", maxLabelX, labelBaseline, labelPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets measuredWidth, and all geometry below derives from it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val displayDensity = resources.displayMetrics.density

        // Outline rects
        outerRect.set(
            measuredWidth - 8 * displayDensity,
            12 * displayDensity,
            measuredWidth - 1f,
            trackHeight - 12 * displayDensity)
        // innerRect runs from 1px to 12*density short of the right edge; outerRect above is a tab
        // from 8*density before the right edge to 1px before it, inset 12*density top and bottom.
        innerRect.set(1f,
            1f,
            measuredWidth - 12 * displayDensity,
            trackHeight - 1f)

        // Labels geometry
        val rangeWidth = (measuredWidth - resources.displayMetrics.density * 12f - (padding * 2))
        // Example: with measuredWidth 400, density 2 and padding 16, the range width is
        // 400-24-32=344 and perPercent is 3.44, so minLabelX = 16+103.2 = 119.2 and maxLabelX =
        // 16+309.6 = 325.6.
        val perPercent = rangeWidth / 100
        minLabelX = padding + (perPercent * minStateOfCharge)
        maxLabelX = padding + (perPercent * maxStateOfCharge)
        rangeRect.set(minLabelX, 1f, maxLabelX, trackHeight - 1f)

        // Refreshes the selection and thumb for the new width.
        updateRects()
        // contentRect's width equals rangeWidth, so touch mapping and label positions share one
        // scale.
        contentRect.set(
            padding,
            padding,
            measuredWidth - 12 * displayDensity - padding,
            trackHeight - padding)

        // If we're being told for the first time where we're at, change the state
        if (needsInitialState) {
            // The self-assignment runs the setter, which notifies listeners while
            // needsInitialState is true; a never-set default of 0 is clamped up to 30 here.
            stateOfCharge = stateOfCharge
            // The flag is cleared only after the setter call; otherwise the unchanged value would
            // be skipped.
            needsInitialState = false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Keep the parent from intercepting touches while dragging
        if (event?.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        }

        // A null event matches no branch and is still reported as handled.
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Maps touch x, measured from the track start, to a percentage of the track width,
                // and the setter then clamps it. For example, 166px past the start of a 332px track
                // gives 50.
                stateOfCharge = ((event!!.x - contentRect.left) * 100 / contentRect.width()).toInt()
            }
            MotionEvent.ACTION_UP -> {
                // Logs once per listener, so two listeners record two identical events.
                listeners.forEach { l ->
                    l.owner.viewModel.analytics.logEvent(
                        "v2g_desired_state_of_charge_set",
                        paramsOf(
                            "state_of_charge" to stateOfCharge
                        )
                    )
                }
                // Lets the parent intercept touches again once the finger lifts.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Always true, so this view receives the whole gesture after ACTION_DOWN.
        return true
    }

    private fun updateRects() {
        val displayDensity = resources.displayMetrics.density

        // Selected states geometry
        val perPercent = (measuredWidth - (displayDensity * 12) - (padding * 2)) / 100
        selectedRect.set(
            padding,
            padding,
            padding + (perPercent * stateOfCharge),
            trackHeight - padding)

        // The thumb is 8*density wide, centred on the selected edge, and extends 2*density above
        // and below the padded area.
        thumbRect.set(
            padding + (perPercent * stateOfCharge) - (4 * displayDensity),
            padding - (2 * displayDensity),
            padding + (perPercent * stateOfCharge) + (4 * displayDensity),
            trackHeight - padding + (2 * displayDensity)
        )
    }
}

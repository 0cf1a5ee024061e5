package fi.melranex.features.v2g

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import chart.ChartPoint
import com.bumptech.glide.d_2
import fi.melranex.R
import app.color.cam16.FontLoader
import app.ui.helpers.InputChecks
import app.helpers.CommonHelpers
import java.util.Date
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Custom chart view that draws a step-line graph of timed values with:
 *
 * - Vertical edge lines and horizontal axis lines at the top, zero and bottom of the value range.
 * - A filled area between the line and the zero axis where values are above zero.
 * - Markers at the first and last points, and for ongoing sessions a marker at the current time.
 * - For sessions that are not ongoing, Y-axis labels on the left and date labels at the bottom-left (start)
 * and bottom-right (end).
 * - Placeholder tags in place of the labels while there are fewer than two points.
 */
class V2gChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs, 0) {

    companion object {
        const val ZERO_VALUE = 0.0
    }

    // Helpers

    private fun formatValue(value: Double): String {
        // roundToInt rounds halves toward positive infinity (7.5 gives "8", -7.5 gives "-7") and
        // throws on NaN.
        val value = value.roundToInt()
        return "${value} $unitSuffix"
    }

    private fun xFor(time: Double): Float {
        // Only times past the end are clamped, so a now time after the last point lands on the
        // right end. Example: plotLeft 50, borderWidth 2, startTime 1000, timeRange 3600,
        // plotWidth 200, time 2800 gives 50 + 1 + 0.5 * 200 = 151.
        val clamped = if (time > startTime + timeRange) startTime + timeRange else time
        //Account border width
        return (plotLeft + borderWidth / 2 + ((clamped - startTime) / timeRange) * (plotWidth)).toFloat()
    }

    private fun yFor(value: Double): Float {
        // maxValue maps to chartTop + borderWidth / 2 and -maxValue to chartBottom - borderWidth /
        // 2, so the line never covers the outer axis lines. Example at density 2: chartTop 65.6,
        // chartBottom 230.4, borderWidth 2, valueHeight 162.8, so 10 maps to 66.6, 0 to 148 and
        // -10 to 229.4.
        return (chartTop + borderWidth / 2 + ((maxValue - value) / valueRange) * (valueHeight)).toFloat()
    }

    private val colorInactive = ContextCompat.getColor(context, R.color.cargo_400)
    private val colorActive = ContextCompat.getColor(context, R.color.cyan_900)
    private val strokeWidthPx = d_2.k(2f, context)

    private val borderWidth = d_2.k(1f, context)

    // Paints

    private val textPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.cargo_900)
        textSize = d_2.k(12f, context)
        textAlign = Paint.Align.RIGHT
        isAntiAlias = true
        typeface = FontLoader.loadFont(R.font.aleo, context)
    }

    private val gridPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.cargo_200)
        strokeWidth = d_2.k(1f, context)
    }

    private val linePaint = Paint().apply {
        color = colorInactive
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
    }

    private val futurePaint = Paint().apply {
        color = colorActive
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
    }

    private val fillPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.cargo_100)
        this.style = Paint.Style.FILL_AND_STROKE
    }

    private val axisPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.cargo_50)
        strokeWidth = d_2.k(1f, context)
    }

    /**
     * Runs only while there are fewer than two points; setData starts and cancels it.
     */
    private val dashAnimator: ValueAnimator = ValueAnimator.ofFloat(255f, 25f).apply {
        duration = 700L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }
    // Markers

    private val markerStart : Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_ongoing_session_marker)
    private val markerNow : Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_now_marker)
    private val markerEnd : Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_ongoing_session_marker)?.mutate()

    private val markerHalfSize = d_2.k(5f, context)
    private val nowMarkerHalfSize = d_2.k(30f, context)

    // Setup

    private var isOngoing : Boolean = true
        set(value) {
            // The default true does not run this setter, so markers are recoloured only when a
            // value is assigned.
            field = value
            (markerEnd as? LayerDrawable)?.findDrawableByLayerId(R.id.fill)
                ?.let {
                    (it as? GradientDrawable)?.setColor(ColorStateList.valueOf(
                        if (value) colorActive
                        else colorInactive
                    ))
                }
            (markerStart as? LayerDrawable)?.findDrawableByLayerId(R.id.fill)
                ?.let { (it as? GradientDrawable)?.setColor(ColorStateList.valueOf(
                    colorInactive
                )) }
        }

    init {

        // Attrs
        if (attrs != null) {
            val a = getContext().obtainStyledAttributes(attrs, R.styleable.ChargeSpeedBadge, 0, 0)

            try {
                // Assigning through the setter recolours the marker fills.
                isOngoing = a.getBoolean(R.styleable.ChargeSpeedBadge_isOngoing, true)
            } finally {
                a.recycle()
            }
        }

        (markerEnd as? LayerDrawable)?.findDrawableByLayerId(R.id.fill)
            ?.let { (it as? GradientDrawable)?.setColor(ColorStateList.valueOf(if (isOngoing) colorActive else colorInactive)) }
    }

    // Data

    // List of values with timestamp as x-axis, value as in y-axis
    val points = mutableListOf<ChartPoint>()

    private val linePath = Path()
    private val futurePath = Path()
    private val fillPath = Path()

    private var startLabel = ""
    private var endLabel   = ""

    /**
     * Defaults keep zero in the middle until setData runs; valueRange is always twice maxValue, or
     * 1.0 when maxValue is 0.
     */
    private var maxValue   = 10.0
    private var valueRange = 20.0

    var startTime = ZERO_VALUE // seconds
    var nowTime = ZERO_VALUE // seconds
    var timeRange = ZERO_VALUE // last point's time - first point's time

    private val unitSuffix = context.getString(R.string.string_kW)

    // Layout dimensions

    val marginTop: Float = d_2.k(30f, context)
    /**
     * The edge lines span this full height, 2.8dp beyond the top and bottom axis lines.
     */
    val chartHeight: Float = d_2.k(88f, context)

    // Left margin between the graph and Y axis
    val marginLeft: Float = d_2.k(15.5f, context)
    // Right margin after the last data point
    val marginRight: Float = d_2.k(18f, context)

    // Plot left is determined in updatePaths

    // Actual plot area
    private var plotLeft = 0f
    private var plotRight = 0f
    private var plotWidth = 0f

    // Plot area top left
    val chartTop = marginTop + d_2.k( 2.8f, context)
    // Distance between the top and bottom axis lines, minus one border width
    private val valueHeight = marginTop + chartHeight - d_2.k( 2.8f, context) - chartTop - borderWidth
    // Y of the zero axis, recomputed in updatePaths
    private var zeroY: Float = marginTop + chartHeight / 2
    /**
     * Same inset from the bottom as chartTop has from marginTop.
     */
    private val chartBottom = marginTop + chartHeight - d_2.k( 2.8f, context)

    // Set in updatePaths because it depends on text size
    private var axisLabelWidth = 0f

    private val tagHeight: Float = d_2.k(13f, context)
    private val tagWidth = d_2.k(34f, context)
    private val cornerRadius = d_2.k(4f, context)

    // Start/end label tags at the below the bottom axis
    private val tagHalfWidth = tagWidth / 2
    /**
     * Matches the default measured height, so date labels sit on the bottom edge.
     */
    private val labelBaseY = d_2.k(144f, context)


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach removes all update listeners, so repeated attaches do not stack them.
        // Fades the placeholder tags; the value is truncated to Paint's 0-255 alpha.
        dashAnimator.addUpdateListener {
            axisPaint.alpha = (it.animatedValue as Float).toInt()
            invalidate()
        }
        dashAnimator.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dashAnimator.pause()
        dashAnimator.removeAllUpdateListeners()
    }

    override fun clearAnimation() {
        dashAnimator?.let { CommonHelpers.cancelAnimator(it) }
        super.clearAnimation()
    }

    // Drawing

    /** Reused [Rect] for measuring text bounds - avoids allocating in onDraw */
    private val textBounds = Rect()

    /** Draw the left and right edge lines and the three horizontal axis lines (top, center/zero, bottom) */
    private fun drawAxes(canvas: Canvas, paint: Paint) {
        // Left axis
        canvas.drawLine(plotLeft, marginTop, plotLeft, marginTop + chartHeight, paint)
        // Right axis
        canvas.drawLine(plotRight, marginTop, plotRight, marginTop + chartHeight, paint)

        // Top axis
        canvas.drawLine(plotLeft, chartTop, plotRight, chartTop, paint)
        // Middle axis
        canvas.drawLine(plotLeft, zeroY, plotRight, zeroY, paint)
        // Bottom axis
        canvas.drawLine(plotLeft, chartBottom, plotRight, chartBottom, paint)

    }

    private fun updatePaths() {

        linePath.reset()
        futurePath.reset()
        fillPath.reset()
        // Every point of the fill is at or above zeroY, so the outline only turns back on itself
        // where the line dips to zero.
        fillPath.fillType = Path.FillType.EVEN_ODD

        // Axis label
        axisLabelWidth = textPaint.measureText(formatValue(-maxValue))

        // Left edge of the plot leaves room for the axis labels when they are shown
        plotLeft = if (!isOngoing) axisLabelWidth + marginLeft else marginLeft

        // Uses the plotRight from the last measure pass; before the first measure this is negative
        // and onMeasure recomputes it.
        plotWidth = plotRight - plotLeft - borderWidth

        // Computed before the early return so the placeholder tags can use it.
        zeroY = yFor(ZERO_VALUE)

        // With fewer than two points all paths stay empty and onDraw shows placeholders only.
        if (points.size < 2) return

        val firstPoint = points.getOrNull(0) ?: return
        var previousY: Float = yFor(firstPoint.value)

        // Start at plot left
        linePath.moveTo(plotLeft, previousY)
        fillPath.moveTo(plotLeft, zeroY)
        // min keeps the fill at the zero axis for negative values, so only positive values get
        // filled.
        fillPath.lineTo(plotLeft, min(previousY, zeroY))

        var x = 0f

        // Step through all points, the fill stays at or above the zero axis
        for (point in points) {

            x = xFor(point.time)
            // Horizontal first, then vertical: each value holds until the next point's time, which
            // draws steps rather than slopes.
            linePath.lineTo(x, previousY)
            fillPath.lineTo(x, min(previousY, zeroY))

            previousY = yFor(point.value)
            linePath.lineTo(x, previousY)
            fillPath.lineTo(x, min(previousY, zeroY))
        }

        if (isOngoing) {
            // Holds the last value up to now; since xFor clamps, a now past the end adds nothing.
            val nowX = xFor(nowTime)
            if (nowX > x) {
                x = nowX
                linePath.lineTo(x, previousY)
                fillPath.lineTo(x, min(previousY, zeroY))
            } else {
                previousY = points.findLast { it.time <= nowTime }?.let { yFor(it.value) } ?: yFor(firstPoint.value)
            }
            futurePath.moveTo(nowX, previousY)
        }

        // Drops to the zero axis at the last x so close() seals the fill along it.
        fillPath.lineTo(x, zeroY)
        fillPath.close()

        if (isOngoing) {
            // Points for future path
            val futurePoints = points.filter { it.time > nowTime }
            futurePoints.forEach { point ->
                val x = xFor(point.time)
                futurePath.lineTo(x, previousY)
                previousY = yFor(point.value)
                futurePath.lineTo(x, previousY)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        when {
            // Placeholder tags stand in for the three value labels at the left and the two date
            // labels centred on the plot edges; axisPaint fills them.
            points.size < 2 -> {
                drawAxes(canvas, axisPaint)

                if (!isOngoing) {
                    canvas.drawRoundRect(0f
                        , chartTop
                        , (0f) + tagWidth
                        , chartTop + tagHeight
                        , cornerRadius
                        , cornerRadius
                        , axisPaint
                    )

                    canvas.drawRoundRect(0f
                        , zeroY
                        , 0f + tagWidth
                        , zeroY + tagHeight
                        , cornerRadius
                        , cornerRadius
                        , axisPaint
                    )

                    canvas.drawRoundRect(0f
                        , chartBottom
                        , (0f) + tagWidth
                        , chartBottom + tagHeight
                        , cornerRadius
                        , cornerRadius
                        , axisPaint
                    )

                    canvas.drawRoundRect(plotLeft - tagHalfWidth
                        , labelBaseY - tagHeight
                        , plotLeft + tagHalfWidth
                        , labelBaseY
                        , cornerRadius
                        , cornerRadius
                        , axisPaint
                    )

                    canvas.drawRoundRect(plotRight - tagHalfWidth
                        , labelBaseY - tagHeight
                        , plotRight + tagHalfWidth
                        , labelBaseY
                        , cornerRadius
                        , cornerRadius
                        , axisPaint
                    )
                }
            }
            else ->  {
                if (!isOngoing) {
                    // The height of the max label centres all three labels on their axis lines;
                    // they end at axisLabelWidth, marginLeft left of the plot.
                    textPaint.getTextBounds(formatValue(maxValue), 0, formatValue(maxValue).length, textBounds)
                    // Y-axis labels + date labels
                    canvas.drawText(formatValue(maxValue), axisLabelWidth, chartTop + textBounds.height() / 2, textPaint)
                    canvas.drawText(formatValue(ZERO_VALUE), axisLabelWidth, zeroY + textBounds.height() / 2, textPaint)
                    canvas.drawText(formatValue(-maxValue), axisLabelWidth, chartBottom + textBounds.height() / 2, textPaint)

                    // Must be reset to RIGHT afterwards, because the value labels and the end
                    // label rely on it.
                    textPaint.textAlign = Paint.Align.CENTER
                    canvas.drawText(startLabel, plotLeft, labelBaseY, textPaint)
                    textPaint.textAlign = Paint.Align.RIGHT
                    // The end label is right-aligned to the view edge, not to plotRight.
                    canvas.drawText(endLabel, measuredWidth.toFloat(), labelBaseY, textPaint)
                }

                // Filled area under the line
                canvas.drawPath(fillPath, fillPaint)

                // Axes
                drawAxes(canvas, gridPaint)

                // Chart line
                canvas.drawPath(linePath, linePaint)
                canvas.drawPath(futurePath, futurePaint)

                // First point marker
                val point = points.firstOrNull()
                point?.let {
                    // The marker is a square of side 2 * markerHalfSize centred on the point,
                    // truncated to whole pixels.
                    markerStart?.setBounds((xFor(point.time)-markerHalfSize).toInt()
                        , (yFor(point.value)-markerHalfSize).toInt()
                        , (xFor(point.time)+markerHalfSize).toInt()
                        , (yFor(point.value)+markerHalfSize).toInt())
                    markerStart?.draw(canvas)
                }
                // Last point marker
                val point4 = points.lastOrNull()
                point4?.let {
                    markerEnd?.setBounds((xFor(point4.time) - markerHalfSize).toInt()
                        , (yFor(point4.value) - markerHalfSize).toInt()
                        , (xFor(point4.time) + markerHalfSize).toInt()
                        , (yFor(point4.value) + markerHalfSize).toInt())
                    markerEnd?.draw(canvas)
                }

                if (isOngoing) {
                    // Now marker at the value of the last point before now
                    val point3 = points.findLast { it.time <= nowTime }
                    point3?.let {
                        // Drawn only if some point is at or before now; the height comes from that
                        // point.
                        markerNow?.setBounds((xFor(nowTime) - nowMarkerHalfSize).toInt()
                            , (yFor(point3.value) - nowMarkerHalfSize).toInt()
                            , (xFor(nowTime) + nowMarkerHalfSize).toInt()
                            , (yFor(point3.value) + nowMarkerHalfSize).toInt())
                        markerNow?.draw(canvas)
                    }
                }

            }
        }

    }

    // Measurement

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredWidth = d_2.k(200f, context).toInt()
        var desiredHeight = d_2.k(144f, context).toInt()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> desiredWidth.coerceAtMost(widthSize)
            else                -> desiredWidth
        }

        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> desiredHeight.coerceAtMost(heightSize)
            else                -> desiredHeight
        }

        setMeasuredDimension(width, height)
        // Must follow setMeasuredDimension, which sets measuredWidth.
        plotRight = measuredWidth.toFloat() - marginRight

        // plotWidth depends on plotRight, so the paths are rebuilt on every measure.
        updatePaths()
    }

    // Public API

    /**
     * Load chart data. Points are sorted by time (linear, not cumulative).
     * X-axis start = first point's time, end = last point's time.
     * Y-axis max = largest absolute value across all points.
     */
    fun setData(data: List<ChartPoint>?) {
        val localPoints = data ?: emptyList()

        points.clear()
        points.addAll(localPoints)

        // Null, empty or single-point data starts the animator; two or more points cancel it.
        if (points.size < 2) dashAnimator.start()
        else dashAnimator.cancel()

        nowTime = (Date().time / 1000).toDouble()

        if (points.size > 1) {
            // Paths, labels and markers assume ascending time.
            points.sortBy { it.time } // Ensure points are sorted by time
        }

        // With no points both ends fall back to 0, so timeRange is 0. toLong drops any fraction of
        // a time.
        val startTimeMs = (points.firstOrNull()?.time?.toLong() ?: 0L)
        val endTimeMs = (points.lastOrNull()?.time?.toLong() ?: 0L)

        startLabel = InputChecks.formatDayTime(startTimeMs)
        endLabel = InputChecks.formatDayTime(endTimeMs)

        startTime = startTimeMs.toDouble()
        timeRange = endTimeMs.toDouble() - startTime

        // Example: values -3, 8 and 5 give maxValue 8, valueRange 16 and labels "8 kW", "0 kW" and
        // "-8 kW". Empty data gives 1.0.
        maxValue = localPoints.map { abs(it.value) }.maxOrNull() ?: 1.0
        // If every value is 0, this avoids dividing by zero and zero maps to the top axis.
        valueRange = if (maxValue != 0.0) maxValue * 2 else 1.0

        updatePaths()
        invalidate()
    }
}

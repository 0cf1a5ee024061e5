/*
 * Draws a circular 24-hour dial: a ring track, a highlighted arc from startTime to endTime, and a
 * rotated handle bitmap at the end, all around a dial bitmap. onMeasure squares the view and
 * computes the radii and bounds that onDraw and the touch handling read, so both rely on a measure
 * pass having run. A touch inside the outer circle sets endTime to the hour at the touch angle,
 * snapped to 15-degree steps. startTime changes only from outside. Setting a new endTime updates
 * each listener owner's view model, and lifting the finger logs the end time through each view
 * model's analytics.
 */
package fi.melranex.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.d_2
import androidx.core.content.ContextCompat as ColorCompat
import compat.DrawableLoader as DrawableProvider
import listeners.TimeRangeChangeListener
import util.paramsOf as eventParamsOf
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sin
import kotlin.math.sqrt

class TimeRangePickerView @JvmOverloads constructor(

    context: Context, attrs: AttributeSet? = null
) :
    View(context, attrs, 0, 0) {

    private val thumbSize: Float = d_2.k(36f, context)
    private val thinStroke: Float = d_2.k(.5f, context)
    private val padding: Float = d_2.k(6f, context)

    private val bitmapPaint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
    }
    private val trackPaint = Paint().apply {
        color = ColorCompat.getColor(context, R.color.ashtray)
        style = Paint.Style.STROKE
        // The track is as wide as the thumb, so the thumb fits inside the ring.
        strokeWidth = thumbSize
        isAntiAlias = true
    }

    private val highlightPaint = Paint().apply {
        color = ColorCompat.getColor(context, R.color.creme)
        style = Paint.Style.STROKE
        // Drawn under progressPaint, this wider stroke leaves a border thinStroke wide on each
        // side of the arc.
        strokeWidth = 2 * thinStroke + thumbSize
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }

    private val outlinePaint = Paint().apply {
        color = ColorCompat.getColor(context, R.color.taxi)
        style = Paint.Style.STROKE
        strokeWidth = thinStroke
        isAntiAlias = true
    }

    private val progressPaint = Paint().apply {
        color = ColorCompat.getColor(context, R.color.night)
        style = Paint.Style.STROKE
        strokeWidth = thumbSize
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }

    private val endCapPaint = Paint().apply {
        color = ColorCompat.getColor(context, R.color.creme)
        style = Paint.Style.STROKE
        strokeWidth = thinStroke
        isAntiAlias = true
    }

    private val ringBounds = RectF()
    private val innerBounds = RectF()
    /**
     * Replaced on every draw, then inset to make room for the rotated handle.
     */
    private var thumbBounds = RectF()
    private val arcPath = Path()

    private var innerRadius = 0f
    private var centerX = 0
    private var centerY = 0

    private var size = 0
    private var radius = 0f
    private var arcRadius = 0f

    /**
     * Read whenever endTime changes and when a touch is released.
     */
    val listeners =
        ArrayList<TimeRangeChangeListener>()

    /**
     * Setting startTime only redraws; the listeners are not told.
     */
    var startTime = Calendar.getInstance().time
        set(value) {
            field = value
            invalidate()
        }

    private val thumbBitmap: Bitmap = loadBitmap(R.drawable.ic_scroll_handle)
    private val dialBitmap: Bitmap = loadBitmap(R.drawable.ic_charge_scroller)
    var allowOverscroll: Boolean = true

    var endTime = Calendar.getInstance().time
        set(value) {
            // Only a change in the millisecond value updates the listeners.
            if (field.time != value.time) {
                listeners.forEach {
                    val viewModel = it.owner.viewModel
                    viewModel.readyByDate.value = value
                    val formattedTime = viewModel.formattedTime
                    if (formattedTime != viewModel.readyDateLabel.value) {
                        // The view model's enabled flag is turned off only when its formatted time
                        // no longer matches the ready label.
                        viewModel.enabled.value = false
                    }
                }
            }
            // The field is assigned after the listener loop, so code run by the listeners still
            // sees the old endTime.
            field = value
            invalidate()
        }

    /**
     * Bitmap drawables are decoded again from the resource id, and vector drawables are drawn into
     * a new bitmap at their intrinsic size. Any other drawable type throws, which makes the view's
     * construction fail.
     */
    fun loadBitmap(id: Int): Bitmap {
        return DrawableProvider.getDrawable(context, id).let { drawable ->
            when (drawable) {
                is BitmapDrawable -> {
                    BitmapFactory.decodeResource(context.resources, id)
                }

                is VectorDrawable -> {
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                    )
                    Canvas(bitmap).also { canvas ->
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                    }
                    bitmap
                }

                else -> throw IllegalArgumentException("Unsupported drawable type")
            }
        }
    }

    private fun setNewEndDateFromDegrees(degrees: Float) {
        val cal = Calendar.getInstance()
        cal.time = endTime

        // Touch angles run from -180 to 180, giving -12 to 12 here. Adding 30 rather than 6 keeps
        // the value non-negative before %, because Kotlin's % keeps the sign. For example, -90
        // (top) gives (-6 + 30) % 24 = 0, and 90 gives 12.
        var indx = degrees.toInt() / 15
        // Turn the 15-degree step into an hour of day (0 degrees is 06:00)
        indx = (indx + 30) % 24

        if (allowOverscroll) {
            // Crossing midnight moves the end time to the neighbouring day
            val prevHour = cal[Calendar.HOUR_OF_DAY]
            // A jump of more than 12 hours counts as crossing midnight. For example, going from
            // hour 1 to hour 23 gives 22 and moves back a day, while going from 23 to 1 gives -22
            // and moves forward a day.
            val deltaY = indx - prevHour
            if (deltaY > 12) {
                cal[Calendar.DATE] = cal[Calendar.DATE] - 1
            } else if (deltaY < -12) {
                cal[Calendar.DATE] = cal[Calendar.DATE] + 1
            }
        }

        // Minutes and seconds are kept from the previous endTime.
        cal[Calendar.HOUR_OF_DAY] = indx
        // 86400000 ms = 24 hours
        if (!allowOverscroll && cal.time.time - startTime.time > 86400000L) {
            cal[Calendar.DATE] = cal[Calendar.DATE] - 1
        }
        // Steps forward a day at a time until endTime is no earlier than startTime; an equal time
        // ends the loop.
        while (cal.time.before(startTime)) {
            cal[Calendar.DATE] = cal[Calendar.DATE] + 1
        }
        endTime = cal.time
    }

    fun isWithinRing(touchX: Float, touchY: Float): Boolean {
        val cx = ringBounds.centerX()
        val cy = ringBounds.centerY()
        val distanceToCenter = sqrt(
            (touchX - cx).pow(2) + (touchY - cy).pow(2)
        )

        // Every point inside the outer circle counts, including the middle of the dial.
        return distanceToCenter < radius
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The dial bitmap is scaled into innerBounds.
        canvas.drawBitmap(dialBitmap, null, innerBounds, bitmapPaint)

        // Inset by half the stroke width, so the outline lies inside radius.
        canvas.drawCircle(
            ringBounds.centerX(), ringBounds.centerY(),
            radius - thinStroke / 2,
            outlinePaint
        )
        canvas.drawCircle(
            ringBounds.centerX(), ringBounds.centerY(),
            radius - thumbSize - 1.5f * thinStroke,
            outlinePaint
        )
        // This radius equals arcRadius, so the track lies under the progress arc.
        canvas.drawCircle(
            ringBounds.centerX(), ringBounds.centerY(), radius - thinStroke - thumbSize / 2,
            trackPaint
        )

        val startAngle = dateToDegrees(startTime)

        val rawEndAngle = dateToDegrees(endTime)
        // Worked example: a start at 22:00 maps to 240 and an end at 02:00 maps to 300. That gives
        // (300 - 240 + 360) % 360 = 60 degrees, or four hours.
        val sweepAngle = (rawEndAngle - startAngle + 360) % 360

        // Subtracting r times cos and sin of the angle plus 180 equals adding them at rawEndAngle,
        // which puts the thumb at the end of the arc; 0.01745329252 turns degrees into radians.
        val endAngle = rawEndAngle + 180f

        val thumbCenterX =
            ringBounds.centerX() - arcRadius * cos(endAngle * .01745329252f)
        val thumbCenterY =
            ringBounds.centerY() - arcRadius * sin(
                endAngle * .01745329252f
            )
        thumbBounds = RectF(
            thumbCenterX - thumbSize / 2,
            thumbCenterY - thumbSize / 2,
            thumbCenterX + thumbSize / 2,
            thumbCenterY + thumbSize / 2
        )

        // An empty sweep or a range over 24 hours fills the whole ring
        if (sweepAngle == 0f || (endTime.time) - (startTime.time) > 86400000L) {
            canvas.drawCircle(
                ringBounds.centerX(), ringBounds.centerY(), arcRadius, highlightPaint
            )
            canvas.drawCircle(
                ringBounds.centerX(), ringBounds.centerY(), arcRadius, progressPaint
            )
            // Draws a half-circle outline on the thumb bounds, starting at the end angle.
            canvas.drawArc(thumbBounds, rawEndAngle, 180f, false, endCapPaint)
        } else {
            arcPath.reset()
            arcPath.arcTo(
                ringBounds.centerX() - arcRadius,
                ringBounds.centerY() - arcRadius,
                ringBounds.centerX() + arcRadius,
                ringBounds.centerY() + arcRadius, startAngle, sweepAngle,
                true
            )

            // The highlight is drawn first so that the progress stroke covers its middle.
            canvas.drawPath(arcPath, highlightPaint)
            canvas.drawPath(arcPath, progressPaint)
        }
        // Turns the handle by its angle on the ring plus 90 degrees.
        val rotMatrix = Matrix().apply { postRotate(endAngle - 90f) }
        val rotatedBitmap = thumbBitmap.run { Bitmap.createBitmap(this, 0, 0, width, height, rotMatrix, false) }
        // Grow the target rect so the rotated bitmap keeps its size
        val minRectAtZero = sqrt(2.0).toFloat() - 1
        thumbBounds.inset(
            -minRectAtZero / 2 * abs(
                sin(
                    endAngle * 2 * .01745329252f
                ).toFloat()
            ) * thumbBounds.width(),
            -minRectAtZero / 2 * abs(sin(endAngle * 2 * .01745329252f)).toFloat() * thumbBounds.height()
        )

        canvas.drawBitmap(
            rotatedBitmap, null, thumbBounds, bitmapPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The smaller side sets the size, and setMeasuredDimension below makes the view square.
        size = min(
            measuredWidth, measuredHeight
        )
        centerY = size / 2
        centerX = size / 2
        // Leaves half a thumb of margin between ringBounds and the view edge.
        radius = (size - thumbSize) / 2f
        arcRadius = radius - thumbSize / 2 - thinStroke
        // innerRadius leaves room inside the track for the dial bitmap, with padding as a gap.
        innerRadius = radius - thumbSize - thinStroke * 2 - padding
        ringBounds.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )
        innerBounds.set(
            centerX - innerRadius,
            centerY - innerRadius,
            centerX + innerRadius,
            centerY + innerRadius,
        )
        setMeasuredDimension(size, size)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only a DOWN inside the circle stops the parent from taking the gesture; the release
        // below gives it back.
        if (event != null && event.action == MotionEvent.ACTION_DOWN && isWithinRing(event.x, event.y)) {
            parent.requestDisallowInterceptTouchEvent(true) // ask parent not to intercept X-axis swipes
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (event != null && isWithinRing(event.x, event.y)) {
                    // Dividing both offsets by the same side length of the square does not change
                    // the angle from atan2.
                    val dx = (event.x - ringBounds.centerX()) / ringBounds.width()
                    val dy = (event.y - ringBounds.centerY()) / ringBounds.height()
                    // With y pointing down, atan2 gives a clockwise angle from 3 o'clock, which is
                    // the same scale that canvas arcs and dateToDegrees use.
                    val angleRad = atan2(dy, dx)

                    // Convert radians to degrees
                    val angleDeg = (angleRad / .01745329252f)
                    // Snap to the nearest 15 degrees (one hour)
                    val newProgress = angleDeg / 15f
                    // For example, 52 degrees gives 3.47, which rounds to 3 and then 45 degrees;
                    // setNewEndDateFromDegrees turns that into 09:00.
                    val nearestHour = round(newProgress).toInt() * 15

                    setNewEndDateFromDegrees(nearestHour.toFloat())
                    return true
                }
                // Returning false on DOWN means this view gets no more events from that gesture.
                return false
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                listeners.forEach {
                    val time = endTime
                    val viewModel = it.owner.viewModel
                    // Date.time is in milliseconds since the epoch, so this logs whole seconds.
                    val seconds = time.time / 1000
                    viewModel.analytics.logEvent(
                        "v2g_ready_by_time_set",
                        eventParamsOf(Pair("new_value", seconds))
                    )
                }
            }

            else -> return true
        }
        return true
    }


    companion object {
        /**
         * Maps an hour to degrees with 06:00 at 0, in steps of 15 per hour, using the default time
         * zone and ignoring minutes. For example, 23:00 gives 255 and 05:00 gives (5 + 18) x 15 =
         * 345.
         */
        fun dateToDegrees(date: Date): Float {
            val cal = Calendar.getInstance()
            cal.time = date
            return 15f * (if (cal[Calendar.HOUR_OF_DAY] > 5) {
                cal[Calendar.HOUR_OF_DAY] - 6
            } else {
                cal[Calendar.HOUR_OF_DAY] + 6 * 3
            })
        }
    }
}

/*
 * Draws a reservation countdown as a circular ring with a time label, which can widen into a
 * pill-shaped panel that also shows an info message. Callers push the pool name, the formatted end
 * time, and the total and remaining seconds. Each setter rebuilds only the text layout whose
 * string changed, then requests layout and a redraw. Remaining seconds drive a Normal, Danger or
 * Expired state, which picks the message and the ring colours. animateToMode runs a ValueAnimator
 * over the background width, and onMeasure stores the expanded size in dimensions so the drawing
 * code and the animator both read it.
 */
package fi.melranex.refactor.ui.widget.view

import anim.AnimHandler
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import dimens.Dimens
import fi.melranex.R
import easing.Interpolator
import app.color.cam16.FontLoader
import kotlin.time.Duration.Companion.milliseconds
import styleables.Styleables
import app.timer.ui.AnimatorCallbacks
import app.timer.ui.CenteredTextLayout
import app.timer.ui.CollapsedState
import app.timer.ui.ExpandedState
import app.timer.ui.LayoutMeasure
import app.timer.ui.NormalTextLayout
import app.timer.ui.Padding2
import app.timer.ui.PanelState
import app.timer.ui.TextLayoutParams
import app.timer.ui.TimerAttributes
import app.timer.ui.TimerPaints
import app.timer.ui.TimerSnapshot

/**
 * The view is created with no default style attribute and no default style resource, so everything
 * not set in XML falls back to the defaults coded below.
 */
class ReservationTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(
    context,
    attrs,
    0, 0,
) {

    /**
     * Every property initializer that reads these attributes runs before the init block at the end
     * of the class, which recycles them; a new read placed after that init block would hit a
     * recycled array.
     */
    @JvmField internal val styledAttributes: TypedArray =
        context.obtainStyledAttributes(attrs, Styleables.reservationTimerView, 0, 0)
    val font: Typeface = run {
        // A resource id of zero or below means no font was given, so the bundled font is loaded
        // instead.
        val fontFamilyId = styledAttributes.getResourceId(20, 0)
        FontLoader.load(
            fontFamilyId.takeIf { it > 0 } ?: R.font.source_sans_pro,
            getContext(),
        )
    }
    private val paints: TimerPaints = TimerPaints(this, context)
    /**
     * startOffset is the diameter of the collapsed circle, and onDraw uses half of it as the
     * circle radius. endOffset is the extra inset of the ring inside that circle. start and end
     * are filled in later by onMeasure.
     */
    internal val dimensions: LayoutMeasure = LayoutMeasure().apply {
        startOffset = styledAttributes.getDimensionPixelSize(
            0,
            Dimens.dp(64),
        ).toFloat()
        endOffset = styledAttributes.getDimensionPixelSize(
            6,
            Dimens.dp(4),
        ).toFloat()
        startPadding = Padding2(
            styledAttributes.getDimensionPixelSize(
                12,
                Dimens.dp(12),
            ),
            styledAttributes.getDimensionPixelSize(
                15,
                Dimens.dp(12),
            ),
            styledAttributes.getDimensionPixelSize(
                10,
                Dimens.dp(12),
            ),
            styledAttributes.getDimensionPixelSize(
                13,
                Dimens.dp(16),
            ),
        )
        endPadding = Padding2(
            Dimens.dp(-1),
            0,
            0,
            Dimens.dp(-1),
        )
    }
    private val infoText: NormalTextLayout = NormalTextLayout(this)
    private val timeText: CenteredTextLayout = CenteredTextLayout(this)
    private var reservationUntilTime: String? = null
    private var poolName: String? = null
    private val countdown: TimerAttributes = TimerAttributes(this)
    /**
     * Holds the 300 ms duration and the interpolator that animateToMode copies onto each animator.
     */
    private val animSpecs: TimerSnapshot = TimerSnapshot().apply {
        val durationMs = 300.milliseconds
        timestamp = durationMs.inWholeMilliseconds
        payload = Interpolator()
    }
    /**
     * Takes property references rather than values, so the handler reads the current state and
     * specs each time it asks.
     */
    private val animHandler: AnimHandler = AnimHandler(
        this,
        ::state,
        ::animSpecs,
    )
    /**
     * The panel starts collapsed, so before any animation it measures as a square of startOffset.
     */
    private var state: PanelState = CollapsedState.INSTANCE

    /** The panel's current mode. */
    val mode: PanelState get() = state
    /**
     * Forces one full measurement pass even while collapsed, so the info layout and
     * dimensions.start exist before the first expand; onMeasure clears it.
     */
    private var needsMeasure = true
    private var timerState = TimerState.Normal

    private val circlePath = Path()
    private val progressRect = RectF()
    private val ringRect = RectF()
    /**
     * Both layouts must be assigned before onDraw runs. infoTextLayout is set by updateLayouts or
     * onMeasure, and remainingTimeLayout by setRemainingTimeSeconds, onMeasure or the edit-mode
     * init.
     */
    private lateinit var infoTextLayout: StaticLayout
    private lateinit var remainingTimeLayout: StaticLayout

    enum class TimerState { Normal, Danger, Expired }

    companion object {

        /**
         * Kept in the companion, so one value is shared by every instance. It goes from null to
         * true on the first Danger state, and onDetachedFromWindow sets it to false. Once false,
         * the elvis in setTimerState keeps it false.
         */
        internal var dangerWarningShown: Boolean? = null

        /**
         * For example, with warningSeconds 300: 0 or fewer seconds gives Expired, 120 gives
         * Danger, and 300 or more gives Normal.
         */
        private fun ReservationTimerView.refreshTimerState() {
            val remaining = countdown.endStep
            setTimerState(
                when {
                    remaining <= 0 -> TimerState.Expired
                    remaining < countdown.warningSeconds -> TimerState.Danger
                    else -> TimerState.Normal
                }
            )
        }

        /**
         * Returns null while no width is known, so callers keep their previous layout. Padding is
         * excluded so the measured height matches the visible lines.
         */
        fun TextLayoutParams.buildLayout(paint: TextPaint): StaticLayout.Builder? =
            width?.let {
                StaticLayout
                    .Builder
                    .obtain(text, 0, text.length, paint, it)
                    .setAlignment(alignment)
                    .setIncludePad(false)
                    .setLineSpacing(lineSpacing.first as Float, lineSpacing.second as Float)
                    .apply {
                        maxLines?.let { lines -> setMaxLines(lines.toInt()) }
                    }
            }
    }

    /**
     * The equality check skips the layout rebuild when the same name is pushed again.
     */
    private fun setReservationPoolName(name: String?) {
        if (poolName == name) return
        poolName = name
        updateLayouts()
    }

    private fun setReservationUntilTime(time: String?) {
        if (reservationUntilTime == time) return
        reservationUntilTime = time
        updateLayouts()
    }

    /**
     * The early return means updateLayouts and the flag update run only when the state actually
     * changes.
     */
    private fun setTimerState(state: TimerState) {
        if (timerState == state) return
        timerState = state
        updateLayouts()
        // Assigned after updateLayouts, so the first Danger layout still shows the warning.
        dangerWarningShown = dangerWarningShown ?: run {
            if (state == TimerState.Danger) true
            else null
        }
    }

    /**
     * Calls made while an animation is running are ignored, not queued. The new mode is stored
     * through AnimatorCallbacks, and at the end of the animation requestLayout remeasures for the
     * new mode.
     */
    fun animateToMode(newMode: PanelState) {
        if (newMode == state) return
        val onEnd = { requestLayout() }
        val onUpdate = { invalidate() }
        val applyState = {
            state = newMode
        }
        val handler = animHandler
        if (!handler.animating) {
            handler.animating = true
            handler.updateCallback = onUpdate
            // Animate the panel width from the current state's width towards the target.
            val startValue = when (handler.stateProvider()) {
                CollapsedState.INSTANCE -> 0
                else -> (handler.view as ReservationTimerView).dimensions.start
            }
            // From collapsed the width runs from 0, otherwise from the expanded width that
            // onMeasure stored in dimensions.start.
            val animator = ValueAnimator.ofInt(startValue, handler.targetValue())
            val specs = handler.specProvider
            animator.duration = (specs() as TimerSnapshot).timestamp
            animator.interpolator = (specs() as TimerSnapshot).payload
            animator.addListener(AnimatorCallbacks(onEnd, applyState, handler))
            animator.addUpdateListener { onUpdate() }
            animator.start()
            handler.currentAnimation = animator
        }
    }

    /**
     * The inner diameter of the ring. For example, with startOffset 64, stroke 4 and endOffset 4,
     * it is 64 - (4 + 4) * 2 = 48.
     */
    fun computeRingSize(m: LayoutMeasure): Float =
        m.startOffset - (paints.strokePaint.strokeWidth + m.endOffset) * 2

    /**
     * Does nothing until both the pool name and the end time are set, so the info message never
     * shows a half-filled template.
     */
    fun updateLayouts() {
        val until = reservationUntilTime ?: return
        val pool = poolName ?: return
        // A Danger state falls back to the Normal message once the shared flag is true. Because
        // setTimerState sets the flag after calling this, the first switch into Danger still shows
        // the warning.
        val useNormalState = timerState
            .takeUnless { it == TimerState.Danger && dangerWarningShown == true }
            ?: TimerState.Normal
        val infoMsgStr = when (useNormalState) {
            TimerState.Normal -> String.format(
                context.getString(R.string.simp_reservation_timer_reserved_until),
                pool,
                until,
            )
            TimerState.Danger -> context.getString(R.string.simp_reservation_timer_about_to_expire)
            TimerState.Expired -> context.getString(R.string.simp_reservation_timer_expired)
        }
        // The layout is rebuilt and the view remeasured only when the message text changes, so
        // repeated setter calls stay cheap.
        if (infoText.text != infoMsgStr) {
            infoText.text = infoMsgStr
            infoText.buildLayout(paints.titlePaint)?.build()?.let { infoTextLayout = it }
            requestLayout()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val strokePaint = paints.strokePaint
        val handler = animHandler
        val m = dimensions
        super.onDraw(canvas)

        val circleClipIdx = canvas.save()
        try {
            val q = circlePath
            q.reset()
            // The circle is centred at x = 0 and then shifted right by its radius, which leaves it
            // touching the left and top edges.
            q.addCircle(
                0F,
                m.startOffset / 2F + 0F,
                m.startOffset / 2F,
                Path.Direction.CW,
            )
            canvas.translate(m.startOffset / 2F, 0F)
            // While animating, the animator's current width is used, falling back to the target
            // width if no value is available yet. When idle, the width is 0 for collapsed and the
            // stored expanded width otherwise.
            val progressSize = if (handler.animating) {
                (handler.currentAnimation as ValueAnimator?)
                    ?.animatedValue
                    ?.let { it as? Int }
                    ?.let { it.toFloat().takeIf { handler.animating } }
                    ?: handler.targetValue().toFloat()
            } else when (state) {
                CollapsedState.INSTANCE -> 0F
                else -> m.start.toFloat()
            }
            // The rectangle starts at the circle's centre, so together with the circle it forms a
            // pill whose left end is rounded.
            progressRect.set(
                0F, 0F,
                progressSize,
                m.end.toFloat(),
            )
            q.addRect(progressRect, Path.Direction.CW)
            canvas.drawPath(q, paints.backgroundPaint)
        } finally {
            canvas.restoreToCount(circleClipIdx)
        }

        val remaining = countdown.endStep
        // The ratio of remaining to total seconds gives the sweep. It is floored at progressScale
        // while time remains, so a nearly finished timer still shows a sliver. For example, 600 of
        // 1800 seconds gives a 120 degree arc.
        val elapsedFraction = remaining.toFloat() / countdown.startStep
        val minFraction = if (remaining <= 0) 0F else countdown.progressScale
        val progressFraction = elapsedFraction.coerceAtLeast(minFraction)
        // The stroke is centred on the arc's path, so insetting by half the stroke plus endOffset
        // keeps the ring inside the circle. With stroke 4 and endOffset 4 the ring spans 6 to 58
        // on a 64 circle.
        val ringOffset = strokePaint.strokeWidth / 2F + m.endOffset
        val ringSize = m.startOffset - ringOffset
        val r = ringRect.apply { set(ringOffset + 0F, ringOffset + 0F, ringSize, ringSize) }
        val dimmedRemaining = countdown.endStep
        // In Danger or Expired the full track uses the active colour and the progress arc the
        // inactive colour. In Normal it is the other way round, with the border colour for the
        // track and the stroke paint for progress.
        val dimmedPaint = if (dimmedRemaining <= 0 || dimmedRemaining < countdown.warningSeconds) {
            Paint().apply {
                color = paints.activeColor
                style = strokePaint.style
                strokeWidth = strokePaint.strokeWidth
            }
        } else {
            Paint().apply {
                color = paints.borderColor
                style = strokePaint.style
                strokeWidth = strokePaint.strokeWidth
            }
        }
        val progressRemaining = countdown.endStep
        val progressPaint = if (progressRemaining > 0 && progressRemaining >= countdown.warningSeconds) {
            strokePaint
        } else {
            Paint().apply {
                color = paints.inactiveColor
                style = strokePaint.style
                strokeWidth = strokePaint.strokeWidth
            }
        }
        // Both arcs start at -90 degrees, which is twelve o'clock, and sweep clockwise. The full
        // track is drawn first so the progress arc lies on top.
        canvas.drawArc(r, -90F, 360F, false, dimmedPaint)
        canvas.drawArc(r, -90F, progressFraction * 360, false, progressPaint)

        // The info text is drawn only when the panel is expanded or moving. Its alpha is 0 during
        // an animation, so it appears only once the panel has settled open.
        if (state != CollapsedState.INSTANCE || handler.animating) {
            val infoClip = canvas.save()
            try {
                canvas.translate(
                    m.startOffset + m.startPadding.left,
                    (m.end - infoTextLayout.height) / 2F,
                )
                infoTextLayout.paint.alpha =
                    if (handler.stateProvider() != CollapsedState.INSTANCE && !handler.animating) 255 else 0
                infoTextLayout.draw(canvas)
            } finally {
                canvas.restoreToCount(infoClip)
            }
        }
        val timeClip = canvas.save()
        try {
            // The time label is placed at the ring's inner edge and centred vertically inside the
            // ring. If the text is taller than the ring, it is top-aligned to the ring's inner
            // edge.
            val offset = (m.startOffset - computeRingSize(m)) / 2F + m.endPadding.left
            val freeHeight = computeRingSize(m) - remainingTimeLayout.height
            val translateY = freeHeight.coerceAtLeast(0F) / 2F +
                    (m.startOffset - computeRingSize(m)) / 2F
            canvas.translate(offset, translateY)
            remainingTimeLayout.draw(canvas)
        } finally {
            canvas.restoreToCount(timeClip)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredW: Int
        var measuredH: Int
        val expanded = state == ExpandedState.INSTANCE
        val m = dimensions
        // When collapsed and idle after the first pass, measurement skips the text entirely and
        // reports a startOffset square.
        if (expanded || animHandler.animating || needsMeasure) {
            val label = infoText
            // On the first pass the info layout may not exist yet, so it is built at the width
            // remainingSpace allows. Every spec mode gives the same width.
            if (!::infoTextLayout.isInitialized) {
                val mode = MeasureSpec.getMode(widthMeasureSpec)
                val size = MeasureSpec.getSize(widthMeasureSpec)
                val initialWidth = when (mode) {
                    MeasureSpec.AT_MOST -> m.remainingSpace(size)
                    MeasureSpec.EXACTLY -> m.remainingSpace(size)
                    else -> m.remainingSpace(size)
                }.toInt()
                if (label.width != initialWidth) {
                    label.width = initialWidth
                    label.buildLayout(paints.titlePaint)?.build()?.let { infoTextLayout = it }
                    requestLayout()
                    invalidate()
                }
            }
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val maxWidth = m.remainingSpace(MeasureSpec.getSize(widthMeasureSpec)).toInt()
            val infoWidth = infoTextLayout.width
            // Under AT_MOST, text wider than the space is rewrapped to the maximum width and that
            // width is reported. Narrower text keeps its own width.
            val measuredWidth = if (widthMode == MeasureSpec.AT_MOST) {
                if (infoWidth > maxWidth) {
                    if (label.width != maxWidth) {
                        label.width = maxWidth
                        label.buildLayout(paints.titlePaint)?.build()?.let { infoTextLayout = it }
                        requestLayout()
                        invalidate()
                    }
                    maxWidth
                } else infoWidth
            } else {
                if (widthMode == MeasureSpec.EXACTLY && infoWidth > maxWidth) {
                    if (label.width != maxWidth) {
                        label.width = maxWidth
                        label.buildLayout(paints.titlePaint)?.build()?.let { infoTextLayout = it }
                        requestLayout()
                        invalidate()
                    }
                }
                infoWidth
            }
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val layoutHeight = MeasureSpec.getSize(heightMeasureSpec) - (m.startPadding.top + m.startPadding.bottom)
            val infoHeight = infoTextLayout.height
            // AT_MOST caps the text height at the space left after vertical padding, EXACTLY takes
            // all of that space, and UNSPECIFIED uses the text height.
            val measuredHeight = when (heightMode) {
                MeasureSpec.AT_MOST -> if (infoHeight <= layoutHeight) infoHeight else layoutHeight
                MeasureSpec.EXACTLY -> layoutHeight
                else -> infoHeight
            }
            // For example, with startOffset 64, text width 200 and horizontal padding 12 + 16, the
            // width is 32 + 228 = 260.
            measuredW = (m.startOffset / 2F + (measuredWidth + m.startPadding.left + m.startPadding.right)).toInt()
            measuredH = (measuredHeight.toFloat() + (m.startPadding.top + m.startPadding.bottom))
                .coerceAtLeast(m.startOffset).toInt()
            // These stored values are the expanded width and height that onDraw and animateToMode
            // read.
            m.start = measuredW
            m.end = measuredH
            // Another half circle is added to the reported width, and both sides are kept at least
            // startOffset, so the circle always fits. In the example above the view reports a
            // width of 292.
            measuredW = (m.startOffset / 2F + measuredW).coerceAtLeast(m.startOffset).toInt()
            measuredH = measuredH.coerceAtLeast(m.startOffset.toInt())
        } else {
            measuredH = m.startOffset.toInt()
            measuredW = measuredH
        }
        val timeLabel = timeText
        // The time text wraps to the ring's inner diameter less the end padding, in every mode,
        // because the ring is always drawn.
        val timeWidth = (computeRingSize(m) - (m.endPadding.left + m.endPadding.right)).toInt()
        if (timeLabel.width != timeWidth) {
            timeLabel.width = timeWidth
            timeLabel.buildLayout(paints.subtitlePaint)?.build()?.let { remainingTimeLayout = it }
            requestLayout()
            invalidate()
        }

        needsMeasure = false
        setMeasuredDimension(measuredW, measuredH)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Setting the flag to false rather than null keeps the elvis in setTimerState from setting
        // it to true again.
        dangerWarningShown = false
    }

    fun setPoolName(name: String?) = setReservationPoolName(name)

    fun setRemainingTimeSeconds(seconds: Long?) {
        // A null value is ignored and leaves the last countdown in place. The Long is narrowed to
        // Int.
        val i = seconds?.toInt() ?: return
        val countdown = countdown
        if (countdown.endStep != i) {
            countdown.endStep = i
            refreshTimerState()
        }
        val endTiming = countdown.endStep
        // mm:ss when expired or about to expire, whole minutes below the hour threshold, rounded hours above it
        val timerMsg = when {
            endTiming <= 0 || endTiming < countdown.warningSeconds -> {
                val minutes = endTiming / 60
                val minutesText = if (minutes < 10) "0$minutes" else minutes.toString()
                val secs = countdown.endStep % 60
                val secondsText = if (secs < 10) "0$secs" else secs.toString()
                String.format(
                    context.getString(R.string.simp_reservation_timer),
                    minutesText,
                    secondsText,
                )
            }
            endTiming < countdown.totalSeconds -> String.format(
                context.getString(R.string.simp_reservation_timer_about_to_expire_time),
                (endTiming / 60).toString(),
            )
            else -> {
                val minutes = endTiming / 60
                val hours = minutes / 60
                val roundedHours = if (minutes - hours * 60 > 30) hours + 1 else hours
                String.format(
                    context.getString(R.string.simp_reservation_timer_hours_left),
                    roundedHours.toString(),
                )
            }
        }
        // As with the info text, an unchanged string skips the rebuild and relayout.
        if (timeText.text != timerMsg) {
            timeText.text = timerMsg
            timeText.buildLayout(paints.subtitlePaint)?.build()?.let {
                remainingTimeLayout = it
            }
            requestLayout()
            invalidate()
        }
    }

    fun setReservationUntilTimeFormatted(until: String?) = setReservationUntilTime(until)

    fun setTotalTimeSeconds(seconds: Long?) {
        // A new total also re-runs the state check, with the same rules as a change in remaining
        // seconds.
        val i = seconds?.toInt() ?: return
        if (countdown.startStep != i) {
            countdown.startStep = i
            refreshTimerState()
        }
    }

    init {
        // In the layout editor no setters run, so sample strings fill both layouts for onDraw.
        if (isInEditMode) {
            val infoText = "Reservation at Mus\u00e9e du Louvre until 10:15"
            if (this.infoText.text != infoText) {
                this.infoText.text = infoText
                this.infoText.buildLayout(paints.titlePaint)?.build()?.let { infoTextLayout = it }
                requestLayout()
                invalidate()
            }
            val timeText = "26:13"
            if (this.timeText.text != timeText) {
                this.timeText.text = timeText
                this.timeText.buildLayout(paints.subtitlePaint)?.build()?.let { remainingTimeLayout = it }
                requestLayout()
                invalidate()
            }
        }
        // Software rendering is forced for the whole view, using the background paint for the
        // layer.
        setLayerType(LAYER_TYPE_SOFTWARE, paints.backgroundPaint)
        styledAttributes.recycle()
    }
}

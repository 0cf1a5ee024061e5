package fi.melranex.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.addListener
import bindings.TextBindingAdapters
import colors.ColorResolver
import app.helpers.CommonHelpers
import app.ui.args.AttrIds

/**
 * A custom view that can be used to display a progress indicator.
 * The [stepNumber] defines the total number of steps in the progress indicator.
 * The [moveToStep] method can be used to move the progress indicator to a specific step.
 * [moveToStep] returns the current step through the [onCompleteListener].
 */
class MelranexProgressBarIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0, 0) {
    /**
     * The current step (zero-based) of the progress indicator.
     */
    private var currentStep: Int = 0

    /**
     * The total number of steps in the progress indicator.
     */
    var stepNumber = NUMBER_OF_STEPS
        set(value) {
            field = value
            // Re-clamps the step against the new count, for example step 4 with a count of 3
            // becomes 2.
            setCurrentStep(currentStep)
            invalidate()
        }

    private var progressPercent: Float = 0f

    /**
     * The duration of the animation in milliseconds.
     */
    private var duration: Long = 500

    /**
     * Paint for the progress slider to draw.
     */
    private val progressPaint = Paint()

    /**
     * Paint for the track to draw.
     */
    private val trackPaint = Paint()

    /**
     * Path along the vertical center of the view.
     */
    private val progressPath = Path()

    private var animator: ValueAnimator? = null

    /**
     * This function is called when the progress indicator has reached the specified step.
     */
    var onCompleteListener: ((Int) -> Unit)? = null

    init {
        // Make sure that the view can save its state
        isSaveEnabled = true

        // Retrieve the attributes
        attrs?.let {
            // Attribute indexes used here are 0 for the first color, 1 for the step, 2 for the
            // duration in ms (500 by default), 3 for the second color and 4 for the count.
            val array = this.context.obtainStyledAttributes(attrs, AttrIds.chipAttrs, 0, 0)
            try {
                val color = ColorResolver.resolveColor(context, R.color.pastel_blue)
                val currentColor = array.getColor(
                    0,
                    color
                )

                val trackColor = array.getColor(
                    3,
                    ColorResolver.resolveColor(context, R.color.alto)
                )

                duration = array.getInt(2, 500).toLong()
                setCurrentStep(array.getInt(1, 0))
                stepNumber = array.getInt(4, NUMBER_OF_STEPS)

                progressPaint.color = currentColor
                trackPaint.color = trackColor
            } finally {
                array.recycle()
            }
        }

        // Setup the paint
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.style = Paint.Style.STROKE

        trackPaint.strokeCap = Paint.Cap.ROUND
        trackPaint.style = Paint.Style.STROKE
    }

    /**
     * The progress percent that corresponds to the current step.
     */
    private val clampProgressPercent: Float
        get() {
            // Steps are zero-based, so the last step fills the bar. With 3 steps, step 0 gives 1/3
            // and step 2 gives 1.0.
            return currentStep.toFloat().plus(1) / stepNumber.toFloat()
        }

    /**
     * @return the maximum width of the progress indicator excluding the rounded corners.
     */
    private val maxProgressWidth: Float
        get() {
            // A half-height inset at each end. For example, width 200 and height 20 give 180.
            return measuredWidth.toFloat() - verticalCenter * 2
        }

    /**
     * Position the line in the vertical center of the canvas.
     */
    private val verticalCenter: Float
        get() {
            return measuredHeight.toFloat() / 2
        }

    /**
     * @return true if the current progress percent is equal to the clamped progress percent.
     */
    private val stepUpdated: Boolean
        get() {
            // This is an exact float comparison. It holds once progress was set directly from
            // clampProgressPercent, as the non-animated path and a finished animation do.
            return progressPercent == clampProgressPercent
        }

    /**
     * Update the current progress percent, keeping it within [0, 1].
     */
    private fun setCurrentProgressPercent(value: Float) {
        progressPercent = value.coerceIn(0f, 1f)
        invalidate()
    }

    /**
     * Update the current step making sure that it is within bounds.
     */
    private fun setCurrentStep(value: Int) {
        // Out-of-range targets clamp to the first or last step.
        currentStep = TextBindingAdapters.clamp(value, 0, stepNumber - 1)
        invalidate()
    }

    /**
     * Move to the specified step. If [animate] is true, the progress indicator will move
     * from its current step to the [currentStep] with an animation.
     * If [animate] is false, the progress indicator will move instantly to the [currentStep].
     */
    fun moveToStep(targetStep: Int, animate: Boolean) {
        // This is captured before clamping, so a target beyond the last step while already there
        // counts as unchanged.
        val previousStep = currentStep
        setCurrentStep(targetStep)

        when {
            currentStep == previousStep -> {
                // The listener still fires, even though nothing moves.
                onCompleteListener?.invoke(currentStep)
            }

            !animate -> {
                setCurrentProgressPercent(clampProgressPercent)
                invalidate()
                onCompleteListener?.invoke(currentStep)
            }

            else -> {
                startProgressAnimation()
            }
        }
    }

    /**
     * Start the progress animation if the step has changed.
     */
    fun startProgressAnimation() {
        // Cancelling runs the old onCancel, which nulls animator before the new one is assigned.
        animator?.cancel()

        if (stepUpdated) {
            // No need to animate if the progress is already at the desired point
            return
        }

        // Create an animator value from the current progress to the target progress
        animator = ValueAnimator.ofFloat(progressPercent, clampProgressPercent).apply {
            interpolator = MelranexProgressBarIndicatorView.interpolator
            duration = this@MelranexProgressBarIndicatorView.duration
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                setCurrentProgressPercent(progress)
            }
            // The listener fires only when the animation ends, never when it is cancelled.
            addListener(
                onEnd = {
                    if (animator === it) {
                        animator = null
                        onCompleteListener?.invoke(currentStep)
                    }
                },
                onCancel = {
                    animator = null
                }
            )
            start()
        }
    }

    override fun clearAnimation() {
        animator?.let { CommonHelpers.cancelAnimator(it) }
        super.clearAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        progressPath.apply {
            reset()
            moveTo(0f, verticalCenter)
            lineTo(measuredWidth.toFloat(), verticalCenter)
        }

        // Draw the track line
        canvas.drawLine(
            verticalCenter,
            verticalCenter,
            measuredWidth - verticalCenter,
            verticalCenter,
            trackPaint
        )

        // Grow the line to show the progress
        val progressWidth = progressPercent * maxProgressWidth

        // Draw the line
        canvas.drawLine(
            verticalCenter,
            verticalCenter,
            verticalCenter + progressWidth,
            verticalCenter,
            progressPaint
        )
    }

    /**
     * Update the paint based on the view size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Update the paint based on the view size.
        progressPaint.strokeWidth = verticalCenter
        // The track is 8 px wider than the progress stroke, so it shows around it.
        trackPaint.strokeWidth = verticalCenter + ADDITIONAL_WIDTH

        // A step set before the view had a size animates from its current progress once measured.
        if (!stepUpdated) {
            // Animate towards the current step if the progress is not there yet
            startProgressAnimation()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Progress is restored first. If the saved step equals the current one, moveToStep
            // leaves this value in place.
            setCurrentProgressPercent(state.progressPercent)
            // Setting the count re-clamps the step before moving.
            stepNumber = state.stepNumber
            moveToStep(state.currentStep, false)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(
            super.onSaveInstanceState(),
            currentStep,
            stepNumber,
            progressPercent
        )
    }

    /**
     * Saved state that holds the parent state together with the step and progress.
     */
    class SavedState :
        View.BaseSavedState {
        val parentState: Parcelable?
        val currentStep: Int
        val stepNumber: Int
        val progressPercent: Float

        constructor(
            parentState: Parcelable?,
            currentStep: Int,
            stepNumber: Int,
            progressPercent: Float
        ) : super(parentState) {
            this.parentState = parentState
            this.currentStep = currentStep
            this.stepNumber = stepNumber
            this.progressPercent = progressPercent
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write order must match the read order in ProgressBarSavedStateCreator: parent
            // state, step, count, progress.
            dest.writeParcelable(parentState, flags)
            dest.writeInt(currentStep)
            dest.writeInt(stepNumber)
            dest.writeFloat(progressPercent)
        }

        companion object {
            /**
             * Android looks up a static field named CREATOR when unparceling.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                ProgressBarSavedStateCreator()
        }
    }

    companion object {
        /**
         * Interpolator that is used to control the animation.
         */
        private val interpolator = DecelerateInterpolator()

        /**
         * Default number of steps that the progress indicator has.
         */
        private const val NUMBER_OF_STEPS = 3

        /**
         * Additional width added to the track stroke.
         */
        private const val ADDITIONAL_WIDTH = 8
    }
}

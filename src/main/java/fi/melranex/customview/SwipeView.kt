/*
 * Shows a row whose icon works as a slider knob: dragging moves it across the row, and letting go
 * snaps it to either end. The knob's position lives only in the horizontalBias of the icon's
 * ConstraintLayout params. setProgress writes that value and getProgress reads it. animateProgress
 * runs from the current bias to a target, reporting each frame through onSwipe just as drag moves
 * do. The init block inflates the row layout, fails with NullPointerException if any of the four
 * children is missing, then applies the XML attributes.
 */
package fi.melranex.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.d_2
import app.helpers.CommonHelpers.Companion.cancelAnimator
import app.databinding.ImageTextRowBinding2
import androidx.core.widget.ImageViewCompat
import fi.melranex.R

class SwipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Receives the progress, from 0 to 1, on each drag move and each animation frame; every call
     * shown passes 1f as the second value.
     */
    var onSwipe: ((Float, Float) -> Unit)? = null
    var onActiveListener: (() -> Unit)? = null
    /**
     * Set through setOnSwipe; runs right after onActiveListener when a release lands past 0.9.
     */
    private var onSwiped: (() -> Unit)? = null
    val binding: ImageTextRowBinding2
    private val iconView: ImageView
    private val trailTextView: TextView
    private val innerTextView: TextView


    // Drag the knob along the track and snap it to an end on release
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event gives x 0 and an action of null, so nothing in the when matches and only
        // true is returned.
        val touchX = event?.x ?: 0f
        val parentWidth = width
        val knobWidth = iconView.width
        // Centres the knob under the finger. Progress is this offset over the free track length:
        // width 500, knob 100 and x 300 give (300 - 50) / 400 = 0.625.
        val offset = touchX - (knobWidth / 2)
        // coerceIn clamps drags past either end of the track to 0 or 1.
        val progress = (offset / (parentWidth - knobWidth)).coerceIn(0f, 1f)

        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                // Cancels a running snap so it cannot overwrite the position under the finger.
                progressAnimator?.cancel()
                setProgress(progress)
                onSwipe?.invoke(progress, 1f)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only the position at release counts: exactly 0.9 or less sends the knob back to
                // the start.
                if (progress > 0.9f) {
                    animateProgress(1f)
                    // Both callbacks run as soon as the snap animation starts, not when it
                    // finishes.
                    onActiveListener?.invoke()
                    onSwiped?.invoke()
                } else {
                    animateProgress(0f)
                }
            }
        }

        // Returning true for every action, DOWN included, keeps the whole gesture coming to this
        // view.
        return true // handled here
    }

    private fun setProgress(p: Float) {
        // If the icon's params are not ConstraintLayout params, the position is left unchanged.
        val layoutParams = iconView.layoutParams as? ConstraintLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.horizontalBias = p
            // Assigning the params back requests a layout, so the new bias takes effect.
            iconView.layoutParams = layoutParams
        }
    }

    /**
     * The most recently started snap animation, null until animateProgress first runs.
     */
    private var progressAnimator: ValueAnimator? = null

    override fun clearAnimation() {
        progressAnimator?.let { cancelAnimator(it) }
        super.clearAnimation()
    }

    fun getProgress(): Float {
        val layoutParams = iconView.layoutParams as? ConstraintLayout.LayoutParams
        // Reads as 0 when the icon's params are not ConstraintLayout params.
        return layoutParams?.horizontalBias ?: 0f
    }

    /** The knob's position, 0 at the start and 1 at the end. */
    @get:JvmName("currentProgress")
    val progress: Float get() = getProgress()

    /** [action] runs once a swipe is released past the end, after onActiveListener. */
    @JvmName("setOnSwiped")
    fun setOnSwipe(action: () -> Unit) {
        onSwiped = action
    }

    /** onActiveListener in the form the screens set it. */
    @JvmName("setOnActive")
    fun setOnActiveListener(action: () -> Unit) {
        onActiveListener = action
    }

    fun animateProgress(newProgress: Float) {
        // cancel() leaves the knob where it is; ending the animator would jump it to the old target.
        progressAnimator?.cancel()
        // Starting from the current bias makes a snap continue from where the finger left the
        // knob; ValueAnimator's default duration applies.
        val animator = ValueAnimator.ofFloat(getProgress(), newProgress).apply {
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                setProgress(animatedValue)
                onSwipe?.invoke(animatedValue, 1f)
            }
            interpolator = AccelerateDecelerateInterpolator()
        }
        animator.start()
        // Kept so that the next drag, snap or clearAnimation can cancel it.
        progressAnimator = animator
    }

    init {
        // Inflate the layout
        LayoutInflater.from(context).inflate(R.layout.image_text_row, this)

        // Look up the inflated children; the first missing one is reported
        val imageView = d_2.l(this, R.id.image_view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_view))
        val innerView = d_2.l(this, R.id.inner_text_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.inner_text_view))
        val dividerView = d_2.l(this, R.id.divider) as View?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.divider))
        val trailView = d_2.l(this, R.id.trail_text_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.trail_text_view))

        // The binding gets the same four child views that the fields below point to.
        binding = ImageTextRowBinding2(imageView, innerView, dividerView, trailView)
        trailTextView = trailView
        iconView = imageView
        innerTextView = innerView

        // Apply custom attrs
        attrs?.let {
            // The TypedArray is recycled in the finally block, even if one of the setters throws.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ImageTextRow, -1, -1)
            try {
                // An absent attribute gives null, which TextView shows as empty text.
                setTrailText(typedArray.getString(R.styleable.ImageTextRow_trailText))
                setInnerText(typedArray.getString(R.styleable.ImageTextRow_innerText))
                // optional tinting
                val tint = typedArray.getColorStateList(R.styleable.ImageTextRow_trailTint)
                if (tint != null) trailTextView.setTextColor(tint)
                // This runs even when tint is null, so an unset trailTint leaves the icon with no
                // tint list.
                ImageViewCompat.setImageTintList(iconView, tint)
                val divColor = typedArray.getColorStateList(R.styleable.ImageTextRow_dividerColor)
                // One colour list tints both the icon background and the divider.
                iconView.backgroundTintList = divColor
                dividerView.backgroundTintList = divColor
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun setInnerText(text: String?) {
        innerTextView.text = text
    }

    fun setTrailText(text: String?) {
        trailTextView.text = text
    }
}

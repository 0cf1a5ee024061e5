/*
 * A check box that shows a static icon while idle and a Lottie animation while it changes state. A
 * click starts the animation, and when it ends the animator listener calls toggle. Toggle flips
 * checked, swaps back to the icon and passes the new value to onAnimationCompleted. Every state
 * change goes through setChecked, which updates the icon's activated state and notifies
 * onCheckChanged only when the value really differs. The checked value is carried across
 * instance-state saves by SavedState.
 */
package fi.melranex.refactor.registration.overview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import app.databinding.AnimationViewBinding
import helpers.OnCheckChangedListener
import app.ui.helpers.setVisibleOrInvisible

class MelranexCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    private val binding: AnimationViewBinding =
        AnimationViewBinding.inflate(LayoutInflater.from(context), this, true)
    var checked = false
        private set
    /**
     * True from the click until onAnimationEnd. While it is true, playAnimation does nothing, so a
     * click during an animation cannot start a second toggle.
     */
    private var animating = false
    var onCheckChanged: OnCheckChangedListener = OnCheckChangedListener { }

    /**
     * callback will be called with current checked value when animation ends
     */
    var onAnimationCompleted: ((Boolean) -> Unit)? = null

    private fun setAnimating(isAnimating: Boolean) {
        animating = isAnimating
        // The two views always get opposite flags, so the animation is shown only while it runs
        // and the icon is shown the rest of the time.
        binding.animationView.setVisibleOrInvisible(isAnimating)
        binding.iconView.setVisibleOrInvisible(!isAnimating)
    }

    private fun setChecked(isChecked: Boolean) {
        // Setting the current value again is a no-op, so the listener never sees duplicate
        // notifications.
        if (checked != isChecked) {
            checked = isChecked
            binding.iconView.isActivated = isChecked
            onCheckChanged.onChanged(checked)
        }
    }

    fun playAnimation() {
        // ignored while an animation is running
        if (!animating) {
            setAnimating(isAnimating = true)
            binding.animationView.apply {
                // unchecking plays the animation backwards
                speed = if (checked) -3f else 1f
                // Resets any frame left over from the previous run before playing again.
                progress = 0f
            }
            binding.animationView.playAnimation()
        }
    }

    init {
        // One color is resolved once and returned for every layer, because the wildcard key path
        // matches all of them.
        val color = ResourcesCompat.getColor(resources, 2131099676, null)
        binding.animationView.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
            SimpleColorFilter(color)
        }
        binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Runs on every completed run. For example, with checked false the animation plays
                // forward at speed 1 and then toggle makes checked true.
                toggle(this@MelranexCheckbox)
            }
        })

        setOnClickListener { playAnimation() }
    }

    class SavedState : View.BaseSavedState {
        val parentState: Parcelable?
        val checkedState: Boolean

        constructor(
            superState: Parcelable?,
            checkedState: Boolean
        ) : super(superState) {
            this.parentState = superState
            this.checkedState = checkedState
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(parentState, flags)
            dest.writeInt(if (checkedState) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }

    public override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // Only the checked flag is stored. The animating state is not stored, so a restored view
        // starts idle.
        return SavedState(superState, checked)
    }

    public override fun onRestoreInstanceState(p0: Parcelable?) {
        if (p0 !is SavedState) {
            super.onRestoreInstanceState(p0)
            return
        }

        val savedState = p0
        super.onRestoreInstanceState(savedState.superState)
        // Restoring a different value goes through setChecked, so onCheckChanged fires during
        // restore, but no animation plays.
        setChecked(isChecked = savedState.checkedState)
    }

    companion object {
        @JvmStatic
        fun applyChecked(checkbox: MelranexCheckbox, isChecked: Boolean) {
            // Sets the state directly without animating. The listener is still notified if the
            // value changes.
            checkbox.setChecked(isChecked = isChecked)
        }

        @JvmStatic
        fun toggle(checkbox: MelranexCheckbox) {
            // The order matters: checked is updated first, so the icon's activated state and both
            // callbacks see the new value before the icon becomes visible again.
            checkbox.setChecked(isChecked = !checkbox.checked)
            checkbox.setAnimating(isAnimating = false)
            checkbox.onAnimationCompleted?.invoke(checkbox.checked)
        }
    }
}

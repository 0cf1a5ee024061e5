/*
 * Runs completion work when an animator finishes, and the mode picks the target. Mode 0 notifies a
 * progress-bar indicator's listener of its current step and redraws it. Any other mode schedules a
 * completion runnable on a checkbox.
 */
package app.ui2

import android.animation.Animator
import android.view.View
import app.runnable.CheckboxCompletionRunnable
import fi.melranex.customview.MelranexProgressBarIndicatorView
import fi.melranex.refactor.registration.overview.MelranexCheckbox

internal class IndicatorAnimatorListener(private val view: View, private val mode: Int) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    /**
     * Only the end event acts. Mode 0 needs a MelranexProgressBarIndicatorView and any other mode a
     * MelranexCheckbox, or the cast throws.
     */
    override fun onAnimationEnd(animation: Animator) {
        // The checkbox path does not run its follow-up inside the end callback. It posts the
        // follow-up to the view's queue, where it runs 100 ms later.
        when (mode) {
            0 -> (view as MelranexProgressBarIndicatorView).run {
                // The listener is optional, so the redraw still happens when none is set.
                onCompleteListener?.invoke(currentStep)
                invalidate()
            }
            else -> (view as MelranexCheckbox).postDelayed(
                CheckboxCompletionRunnable(view, 25), 100L
            )
        }
    }

    /**
     * Cancel needs no handling here, because a cancelled Animator still reports end afterwards.
     */
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}

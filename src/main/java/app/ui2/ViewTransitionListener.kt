/*
 * Reacts only to a transition's end, choosing the action by mode. Modes 0 and any other value post
 * a TransitionEndAction to the view. Mode 1 fires a SwipeConstraintLayout's swipe callback once.
 */
package app.ui2

import android.view.View
import app.executor2.TransitionEndAction
import androidx.transition.Transition as TariffLoginListener
import androidx.transition.Transition.TransitionListener
import fi.melranex.customview.SwipeConstraintLayout

class ViewTransitionListener(private val view: View, private val mode: Int) : TransitionListener {

    override fun onTransitionStart(transition: TariffLoginListener) = Unit

    override fun onTransitionEnd(transition: TariffLoginListener) {
        when (mode) {
            // Mode 0 requires a SwipeConstraintLayout, or the cast throws. The action runs later
            // on the view's queue, not inside the callback.
            0 -> (view as SwipeConstraintLayout).post(TransitionEndAction(view, 23))
            1 -> (view as SwipeConstraintLayout).run {
                onSwipeComplete?.invoke()
                // Clearing the callback makes it one-shot, so a later end finds null and does
                // nothing.
                onSwipeComplete = null
            }
            else -> view.post(TransitionEndAction(view, 24))
        }
    }

    /**
     * A cancel does not touch onSwipeComplete, which stays set.
     */
    override fun onTransitionCancel(transition: TariffLoginListener) = Unit

    override fun onTransitionPause(transition: TariffLoginListener) = Unit

    override fun onTransitionResume(transition: TariffLoginListener) = Unit


}

package app.ui.helpers

import android.animation.Animator
import android.view.View

/**
 * Animator listener that sets view visibility and clears animation listener on end.
 */
class VisibilityAnimatorListener(
    val view: View,
    val visibility: Int,
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        view.setVisibility(visibility)
        // The listener is cleared from the view's shared animator so that later animations do not
        // apply this visibility again.
        view.animate().setListener(null as Animator.AnimatorListener?)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}

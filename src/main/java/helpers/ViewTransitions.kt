package helpers

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager

/**
 * Slides the view out upwards over duration milliseconds, then runs onEnd. A view with no parent has
 * no scene to animate in: it is hidden and onEnd runs at once.
 */
fun setVisibilityWithTransition(view: View, duration: Int, onEnd: () -> Unit) {
    val parent = view.parent as? ViewGroup
    if (parent == null) {
        view.visibility = View.INVISIBLE
        onEnd()
        return
    }
    val transition = Slide(Gravity.TOP).setDuration(duration.toLong()).addTarget(view)
    transition.addListener(object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) = onEnd()
    })
    TransitionManager.beginDelayedTransition(parent, transition)
    view.visibility = View.INVISIBLE
}

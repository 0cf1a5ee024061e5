package J0

import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

/** androidx.transition's TransitionManager under its short name: a = beginDelayedTransition. */
object F_2 {
    @JvmStatic
    fun a(sceneRoot: ViewGroup, transition: Transition?) = TransitionManager.beginDelayedTransition(sceneRoot, transition)
}

package app.transition

import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

/** The transition helpers under the name the focus listeners call them by. */
object TransitionUtils {
    /** Animates the next layout change under [sceneRoot], with [transition] or the default one. */
    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, transition: Transition?) =
        TransitionManager.beginDelayedTransition(sceneRoot, transition)
}

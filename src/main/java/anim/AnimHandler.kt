package anim

import android.animation.Animator
import android.view.View
import app.timer.ui.AnimSpecSource
import app.timer.ui.CollapsedState
import app.timer.ui.PanelState
import fi.melranex.refactor.ui.widget.view.ReservationTimerView

/**
 * The running mode change of a [ReservationTimerView]: the mode it leaves ([stateProvider]), the
 * animation specs, and the animator while it runs.
 */
class AnimHandler(
    val view: View,
    val stateProvider: () -> PanelState,
    val specProvider: () -> AnimSpecSource,
) {
    var animating = false
    var updateCallback: (() -> Unit)? = null
    var currentAnimation: Animator? = null

    /** The panel width the animation runs to: the other mode's, since the mode changes at the end. */
    fun targetValue(): Int =
        if (stateProvider() == CollapsedState.INSTANCE) (view as ReservationTimerView).dimensions.start else 0
}

package app.timer.ui

import android.animation.Animator
import android.animation.ValueAnimator
import receipts.MultiActionLambda
import anim.AnimHandler

/**
 * Animaation kuuntelija kahteen käyttöön: tilassa 0 se seuraa animaation tilaa,
 * muulloin se ajastaa rastin käsittelyn animaation päätyttyä.
 */
class AnimatorCallbacks : Animator.AnimatorListener {

    /**
     * The meaning of callback, state and listener depends on mode. Mode 0 is set by the
     * constructor.
     */
    val mode: Int
    val callback: Any?
    val state: Any?
    val listener: Function1<*, *>

    /**
     * @param listener Animaation alkaessa kutsuttava funktio.
     * @param callback Animaation päättyessä kutsuttava funktio.
     * @param state Animaation tila.
     */
    constructor(
        listener: (Animator) -> Unit,
        callback: MultiActionLambda?,
        state: AnimHandler,
    ) {
        this.mode = 0
        this.listener = listener
        this.callback = callback
        this.state = state
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val animator: ValueAnimator?
        when (this.mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = this.callback as ((Animator) -> Any?)?
                if (callback != null) {
                    callback(animation)
                }
                val state: AnimHandler = this.state as AnimHandler
                val currentAnimator = state.animator
                animator = currentAnimator as ValueAnimator?
                if (state.pending && animator != null) {
                    // pending is cleared before onPending runs, so a pending action runs at most
                    // once per end event.
                    state.pending = false
                    @Suppress("UNCHECKED_CAST")
                    val r = state.onPending as ((ValueAnimator) -> Any?)?
                    if (r != null) {
                        r(animator)
                    }
                }
                // The animator is always cancelled and detached from the state, whether or not a
                // pending action ran.
                animator?.cancel()
                state.animator = null
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val start = listener as (Animator) -> Any?
                start(animation)
            }
            else -> {
            }
        }
    }
}

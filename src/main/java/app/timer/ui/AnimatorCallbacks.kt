package app.timer.ui

import android.animation.Animator
import android.animation.ValueAnimator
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
    val listener: Function0<*>

    /**
     * @param listener Animaation alkaessa kutsuttava funktio.
     * @param callback Animaation päättyessä kutsuttava funktio.
     * @param state Animaation tila.
     */
    constructor(
        listener: () -> Unit,
        callback: (() -> Unit)?,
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
                val callback = this.callback as (() -> Any?)?
                if (callback != null) {
                    callback()
                }
                val state: AnimHandler = this.state as AnimHandler
                val currentAnimator = state.currentAnimation
                animator = currentAnimator as ValueAnimator?
                if (state.animating && animator != null) {
                    // animating is cleared before updateCallback runs, so the last redraw runs at
                    // most once per end event.
                    state.animating = false
                    val r = state.updateCallback
                    if (r != null) {
                        r()
                    }
                }
                // The animator is always cancelled and detached from the state, whether or not the
                // last redraw ran.
                animator?.cancel()
                state.currentAnimation = null
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val start = listener as () -> Any?
                start()
            }
            else -> {
            }
        }
    }
}

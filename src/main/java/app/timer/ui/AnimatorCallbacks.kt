package app.timer.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import databinding.BaseCheckboxBinding
import zalbevia.ZalbeViaRunnable
import kotlin.jvm.internal.Ref
import receipts.MultiActionLambda
import anim.AnimHandler

/**
 * Animaation kuuntelija kahteen käyttöön: tilassa 0 se seuraa animaation tilaa,
 * muulloin se ajastaa rastin käsittelyn animaation päätyttyä.
 */
class AnimatorCallbacks : Animator.AnimatorListener {

    /**
     * The meaning of callback, state and listener depends on mode. Mode 0 is set by the first
     * constructor, mode 1 by the checkbox constructor.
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

    /**
     * Konstruktori rastin käsittelyä varten.
     *
     * @param binding Rastin näkymän sidoja.
     * @param wasStarted Jaettu totuusarvoviite.
     * @param onToggled Animaation jälkeen ajettavalle tehtävälle välitettävä funktio.
     */
    constructor(
        binding: BaseCheckboxBinding,
        wasStarted: Ref.BooleanRef,
        onToggled: Function1<*, *>,
    ) {
        this.mode = 1
        this.callback = binding
        this.state = wasStarted
        this.listener = onToggled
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
            else -> {
                val op = this.callback as BaseCheckboxBinding
                val wasDone = this.state as Ref.BooleanRef
                val addAdded =
                    this.listener
                val handler = Handler(Looper.getMainLooper())
                // The checkbox task runs on the main thread 100 ms after the animation ends. Mode
                // 1 ignores animation start.
                handler.postDelayed(ZalbeViaRunnable(op, wasDone, addAdded), 100L)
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

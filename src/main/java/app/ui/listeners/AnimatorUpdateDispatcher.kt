/*
 * Routes each ValueAnimator frame to one of several views or callbacks, chosen by the kind code
 * given at construction. The target must have the type that its kind expects, or the cast throws
 * ClassCastException. Kinds 0, 1, 2 and 5 read animatedValue as a Float.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import fi.melranex.customview.PercentageView
import fi.melranex.customview.RangeDiscreetSliderView
import fi.melranex.customview.SwipeView
import fi.melranex.customview.MelranexProgressBarIndicatorView
import fi.melranex.features.v2g.V2gChartView

/**
 * Dispatches ValueAnimator.AnimatorUpdateListener callbacks by kind:
 *  0 — ListenerCallback alpha animation
 *  1 — PercentageView angle animation
 *  2 — RangeDiscreetSliderView animation
 *  3 — SwipeView animation update
 *  4 — MelranexProgressBarIndicatorView animation update
 *  5 — V2gChartView paint alpha animation
 *  other — Function1<ValueAnimator> lambda invocation
 */
class AnimatorUpdateDispatcher(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val callback = target as ListenerCallback
                val alpha = animation.animatedValue as Float
                callback.animatedView.setAlpha(alpha)
            }
            1 -> {
                val view = target as PercentageView
                val angle = animation.animatedValue as Float
                view.currentAngle = angle
                // The angle becomes a percentage of a full turn; for example, 90 gives 25 and 360
                // gives 100.
                view.displayPercentage = angle / 360.0f * 100
                view.invalidate()
            }
            2 -> {
                val view = target as RangeDiscreetSliderView
                view.thumbRadiusNow = animation.animatedValue as Float
                // Redraws so that the new thumb radius shows on this frame.
                view.invalidate()
            }
            3 -> SwipeView.applyAnimatedProgress(target as SwipeView, animation)
            4 -> MelranexProgressBarIndicatorView.updateProgressFromAnimator(
                target as MelranexProgressBarIndicatorView,
                animation,
            )
            5 -> {
                val chart = target as V2gChartView
                // The Float is truncated toward zero, so 127.9 becomes 127. No clamping happens
                // here.
                chart.fadePaint.setAlpha((animation.animatedValue as Float).toInt())
                chart.invalidate()
            }
            else -> {
                // The cast checks only that target is a function of one argument. A wrong
                // parameter type fails only at invoke.
                val block = target as (ValueAnimator) -> Unit
                block.invoke(animation)
            }
        }
    }
}

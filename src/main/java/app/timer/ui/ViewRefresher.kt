/*
 * Animator callback that throws if the argument is not an Animator; mode 0 then requests a new
 * layout of the timer view, and any other mode only invalidates it for a redraw.
 */
package app.timer.ui

import android.animation.Animator
import fi.melranex.refactor.ui.widget.view.ReservationTimerView

class ViewRefresher(
    private val timerView: ReservationTimerView,
    private val mode: Int,
    ) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (mode) {
            0 -> {
                val animation = p1 as Animator
                timerView.requestLayout()
            }
            else -> {
                val animation = p1 as Animator
                timerView.invalidate()
            }
        }
    }
}

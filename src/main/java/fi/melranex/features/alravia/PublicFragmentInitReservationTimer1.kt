/*
 * After one second, toggles the reservation timer between collapsed and expanded; four seconds
 * later it clears the shared dangerWarningShown flag and toggles the timer again.
 */
package fi.melranex.features.alravia

import fi.melranex.refactor.ui.widget.view.ReservationTimerView
import kotlinx.coroutines.delay
import app.timer.ui.CollapsedState
import app.timer.ui.ExpandedState
import kotlin.time.Duration.Companion.seconds

internal suspend fun PublicFragment.publicFragmentInitReservationTimer1() {
    delay(1.seconds)

    binding?.timerView?.let {
        with(it) {
            animateToMode(
                when (mode) {
                    CollapsedState.INSTANCE -> ExpandedState.INSTANCE
                    else -> CollapsedState.INSTANCE
                }
            )
        }
    }

    delay(4.seconds)

    // Binding is read again after each delay, so if the view was destroyed in the meantime, that
    // step is skipped.
    binding?.timerView?.let {
        with(it) {
            ReservationTimerView.dangerWarningShown = false

            animateToMode(
                when (mode) {
                    CollapsedState.INSTANCE -> ExpandedState.INSTANCE
                    else -> CollapsedState.INSTANCE
                }
            )
        }
    }
}

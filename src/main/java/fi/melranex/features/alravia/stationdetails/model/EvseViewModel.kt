/*
 * Holds one EVSE row's state and picks its background drawable: Available shows the available
 * background and every other state the unavailable one.
 */
package fi.melranex.features.alravia.stationdetails.model

import app.coroutines.BaseViewModel
import fi.melranex.R
import com.bumptech.glide.d_2
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class EvseViewModel(
    internal val reservationRepository: RetrieveReservations,
) : BaseViewModel() {
    /**
     * Replay 1 keeps the last selected EVSE for later collectors.
     */
    val selectEvents = MutableSharedFlow<EvseDisplayable>(replay = 1)

    val state = MutableStateFlow(States.Available)

    val background = toState(
        R.drawable.evse_available_background,
        scope(),
        d_2.f(state, selectEvents) { state, _ ->
            if (state == States.Available) {
                R.drawable.evse_available_background
            } else {
                R.drawable.evse_unavailable_background
            }
        },
        started(),
    )

    fun select(cell: EvseDisplayable) {
        launchJob {
            selectEvents.emit(cell)
        }
    }

    enum class States { Available, Unavailable, Selected }
}

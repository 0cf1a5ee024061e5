/*
 * Chooses the background drawable for EVSE details from the view-model state, unless the EVSE is
 * neither reserved nor available.
 */
package fi.melranex.features.alravia.stationdetails.model

import fi.melranex.R
import fi.melranex.features.alravia.stationdetails.model.EvseViewModel.States

import kotlinx.coroutines.flow.firstOrNull

suspend fun EvseViewModel.backgroundIconRes(state: States, evse: EvseDisplayable): Int {
    // Takes only the first reservation list the flow emits; a null value or no entry matching
    // evse.id counts as not reserved.
    val isEvseReserved = reservationRepository().firstOrNull()?.any { it.evseId == evse.id } == true
    // 0 is the status code of a disconnected station
    val isEvseAvailable = evse.available && evse.status != 0
    // A reserved EVSE still maps by state even when it is unavailable.
    return when {
        !isEvseReserved && !isEvseAvailable -> R.drawable.evse_details_operative_status_container_color
        else -> when (state) {
            States.AVAILABLE -> R.drawable.evse_details_available_background_tint
            States.BUSY, States.RESERVED -> R.drawable.evse_details_busy_background_tint
            States.OUT_OF_OPERATION -> R.drawable.evse_details_operative_status_container_color
        }
    }
}

package chargehistory

import ixretra.Charger

/** The loaded home chargers. */
data class ReadyState(val data: List<Charger>) : UiState()

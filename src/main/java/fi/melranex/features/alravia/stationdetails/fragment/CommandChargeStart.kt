package fi.melranex.features.alravia.stationdetails.fragment

import events.ChargeStartRequested
import kotlinx.coroutines.flow.first
import viewmodel.launch

/**
 * Start charging station with your charging cards.
 */
private suspend fun StationDetailViewModel.commandChargeStart() {
    // A missing connector view model or null check value counts as no active card check.
    val hasActiveCardCheck = selectedConnectorViewModelFlow.first()?.run {
        activeCardCheck?.value
    } ?: false

    val loggedIn = authDomain.isLoggedIn().first()
    // true if customer has default payment card
    val hasCard = stationFlow.first().any {
        it.defaultCard == true
    }

    // If user has no card or alternative payment method, we should not load remote start,
    // but leave the UI intact.
    if (loggedIn || hasCard || hasActiveCardCheck) {
        chargeStartEvents.emit(ChargeStartRequested)

        // charging is started in a new coroutine
        launch {
            startCharging()
        }
    }
}

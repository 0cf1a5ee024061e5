package chargeevents

import charging.ui.ChargeState
import chargestate.IdleState
import chargestate.StopCommand

/** The charge status while no charge runs, as the home tab compares it. */
val IdleChargingUiState: ChargeState get() = IdleState

/** A charge's end, as the charge logic publishes it. */
typealias ChargeStoppedEvent = StopCommand

/** A charge's start; the charge logic's event flow publishes only stops, so nothing is one yet. */
interface ChargeStartedEvent

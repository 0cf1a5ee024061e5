package chargestate

import charging.ui.ChargeState
import charging.ui.ChargeStopCommandCalled
import charging.ui.Ready

/** The charging sheet's idle step, under the name the charge logic uses. */
val IdleState: ChargeState get() = Ready.INSTANCE

/** The step while a stop command is on its way. */
val StoppingState: ChargeState get() = ChargeStopCommandCalled.INSTANCE

/** Published when a charge stops; it carries nothing. */
object StopCommand

/** The map's station list while it loads, under the name its observer uses. */
typealias Loading = stationmap.LoadingState

/** The map's loaded station list; its items are the stations nearest first. */
typealias Loaded = stationmap.StationsLoaded

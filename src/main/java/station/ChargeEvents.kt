package station

/** What becomes of a charge started from the station page, as the page reacts to it. */
sealed interface ChargeEvent

/** The start request went through. */
object ChargeStarted : ChargeEvent

/** The charge was stopped before it ended on its own. */
object ChargeStopped : ChargeEvent

/** The charge ended. */
object ChargeFinished : ChargeEvent

/** The charge could not start. */
class ChargeFailed(val throwable: Throwable) : ChargeEvent

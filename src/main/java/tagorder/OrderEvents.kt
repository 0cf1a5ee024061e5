package tagorder

import app.navigation2.ChargingError
import app.navigation2.MessageException

/** A failed order's message, shown as the backend's message is. */
typealias OrderErrorMessage = MessageException

/** The order's events end after a failure. */
object OrderDone : ChargingError()

package events

import app.navigation2.ChargingError
import tagorder.OrderDone

/** The tag order's events under the names its screen reads them by. */
typealias OrderLoading = ChargingError.Loading

object OrderState {
    /** After a failure has been shown, the order stands idle again. */
    @JvmField val IDLE: ChargingError = OrderDone
    @JvmField val COMPLETED: ChargingError = ChargingError.Unknown
    @JvmField val FAILED: ChargingError = ChargingError.Failed
}

/** The order's payment asks for the provider's 3-D Secure page at [url]. */
class SecureAuthentication(val url: String) : ChargingError()

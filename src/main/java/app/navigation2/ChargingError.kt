package app.navigation2

/**
 * The state of a charging-tag order: loading, failed, placed ([Unknown]: no failure and no message), or a
 * failure with the backend's message ([MessageException]); events.OrderState names them as the order screen reads them.
 */
abstract class ChargingError {
    object Loading : ChargingError()
    object Failed : ChargingError()
    object Unknown : ChargingError()
}

package app.navigation2

/**
 * The state of a charging-tag order: loading, failed, an unknown failure, or a failure with the
 * backend's message ([MessageException]).
 */
sealed class ChargingError {
    object Loading : ChargingError()
    object Failed : ChargingError()
    object Unknown : ChargingError()
}

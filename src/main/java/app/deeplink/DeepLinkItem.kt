/*
 * Pairs a station with whether it was processed and an optional loading error.
 */
package app.deeplink

data class DeepLinkItem(
    val destination: StationDetails,
    val processed: Boolean,
    val loadingError: ErrorReason?,
)

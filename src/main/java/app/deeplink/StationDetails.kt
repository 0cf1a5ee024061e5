package app.deeplink

/**
 * Identifies a station by its id and provider.
 */
data class StationDetails(
    val stationId: Int,
    val provider: String
)

package items

/**
 * The charging sheet's status values, as EventStatusMapper builds them from the charge's flows: whether a charge runs,
 * whether its cost can be estimated, and the figures the sheet shows (station, energy, duration, start time).
 */
data class ChargeStatsState(
    val isCharging: Boolean,
    val hasCostEstimate: Boolean,
    val title: String? = null,
    val energy: String? = null,
    val duration: String? = null,
    val startTime: String? = null,
)

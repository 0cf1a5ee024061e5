package items

/** The charging sheet's status values, as EventStatusMapper builds them from the charge's flows. */
data class ChargeStatsState(val isCharging: Boolean, val hasCostEstimate: Boolean)

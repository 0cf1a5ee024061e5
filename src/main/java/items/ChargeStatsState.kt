package items

/**
 * The charging sheet's status values, as EventStatusMapper builds them from the charge's flows: whether a charge runs,
 * whether its cost can be estimated, and the figures the sheet shows (station, energy, duration, start time); the station's
 * place under it, and its three detail rows' values: her home charger's name (null unless the charge is on it), the car's
 * state of charge and the cost so far (null: the row is hidden).
 */
data class ChargeStatsState(
    val isCharging: Boolean,
    val hasCostEstimate: Boolean,
    val title: String? = null,
    val energy: String? = null,
    val duration: String? = null,
    val startTime: String? = null,
    val subtitle: String? = null,
    val homeCharger: String? = null,
    val stateOfCharge: String? = null,
    val cost: String? = null,
)

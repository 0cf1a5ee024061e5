/*
 * Holds one serializable period's charging cost, energy, load time, event count and a download
 * link.
 */
package ixretra

import kotlinx.serialization.Serializable

/**
 * Absent numeric fields other than totalMileage decode as zero, while an explicit JSON null stays
 * null.
 */
@Serializable
data class MonthlyStat(
    val startTime: String? = null,
    val endTime: String? = null,
    val totalCost: Double? = 0.0,
    val totalMileage: Double? = null,
    val downloadLink: String? = null,
    val currency: String? = null,
    val wattHour: Double? = 0.0,
    val loadTime: Int? = 0,
    val nbrOfChargeEvents: Int? = 0,
    val privateTotalCost: Int? = 0,
    val privateWattHour: Int? = 0,
    val privateLoadTime: Int? = 0
)

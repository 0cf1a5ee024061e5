/*
 * Holds a serializable summary of charging cost, energy, mileage, time span and currency.
 */
package ixretra

import kotlinx.serialization.Serializable

/**
 * Absent integer fields decode as 0, and absent nullable fields decode as null.
 */
@Serializable
data class ChargeStats(
    val avgCentsPerKwh : Double? = null,
    val avgCentsPerDay: Double? = null,
    val avgKwhPerDay: Double? = null,
    val totalKwh: Double? = null,
    val totalMileage: Double? = null,
    val startTime: String? = null,
    val stopTime: String? = null,
    val totalCents: Int = 0,
    val totalLoadTime: Int = 0,
    val days: Int = 0,
    val currency: String? = null
)

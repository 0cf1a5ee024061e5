/*
 * Carries one month of home-charger statistics: period bounds, cost, energy, load time and
 * charge-event count.
 */
package ixretra

import kotlinx.serialization.Serializable

/**
 * The private fields are nullable yet default to 0.0, so only an explicit null yields null.
 */
@Serializable
data class GetHomeChargerMonthlyStatResponse(
    val startTime: String? = null,

    val endTime: String? = null,

    val totalCost: Double = 0.0,

    val totalMileage: Double? = null,

    val downloadLink: String? = null,

    val currency: String? = null,

    val wattHour: Double = 0.0,

    val loadTime: Int = 0,

    val nbrOfChargeEvents: Int = 0,

    val privateTotalCost: Double? = 0.0,

    val privateWattHour: Double? = 0.0,

    val privateLoadTime: Double? = 0.0
)

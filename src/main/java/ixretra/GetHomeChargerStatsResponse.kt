/*
 * Groups charge history, monthly stats and user charge stats, each of which may be absent.
 */
package ixretra

import kotlinx.serialization.Serializable

@Serializable
data class GetHomeChargerStatsResponse(
    val chargeHistory: ArrayList<ChargeHistory>? = null,
    val monthlyStats: ArrayList<MonthlyStat>? = null,
    val userChargeStats: ChargeStats? = null
)

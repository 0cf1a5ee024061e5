package charging2

import kotlinx.serialization.Serializable

/** One hourly V2G figure of a charge: when, and how much. */
@Serializable
data class V2GHourlyEntry(val timestamp: Long = 0L, val value: Double = 0.0)

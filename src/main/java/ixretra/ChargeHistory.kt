/*
 * Describes one charging-history entry read with kotlinx.serialization. JSON keys such as cost,
 * watt_hour and the timestamps map to Kotlin names, and absent keys fall back to -1 sentinels or
 * null.
 */
package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChargeHistory(
    val time: Int = -1,

    @SerialName("watt_hour")
    val wattHour: Double? = -1.0,

    @SerialName("cost")
    val price: Double? = null,

    val station: Station? = null,

    val currency: String? = null,

    @SerialName("start_timestamp")
    val startTime: String? = null,

    @SerialName("stop_timestamp")
    val stopTime: String? = null,

    val notes: ArrayList<Note>? = null,

    @SerialName("billing_minutes")
    val billingMinutes: Int = -1,

    @SerialName("provider")
    val provider: String? = null,

    @SerialName("cdr_received_at")
    val cdrReceivedAt: String? = null
)

/*
 * Holds a canceled reservation under a fixed serial name and exposes it through SessionInfo:
 * reservationId is code, stationLocationId is count, stationProvider is label, stationId is
 * amount, startTime is currency, stopTime is locale and poolName is description, while reason has
 * no SessionInfo counterpart.
 */
package app.reservation

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("fi.melranex.sharedlogic.feature.firebase.data.network.ReservationCanceledResponse")
data class ReservationCanceledResponse(
    val reservationId: Int,
    val stationId: Int? = null,
    val stationLocationId: Int,
    val stationProvider: String?,
    val startTime: String,
    val stopTime: String,
    val poolName: String,
    val reason: Int
) : SessionInfo {

    override val code: Int
        get() = reservationId

    override val count: Int
        get() = stationLocationId

    override val label: String?
        get() = stationProvider

    override val amount: Int?
        get() = stationId

    override val currency: String
        get() = startTime

    override val locale: String
        get() = stopTime

    override val description: String
        get() = poolName
}

/*
 * Mirrors ReservationCreatedResponse without customerTag and maps the same properties onto the
 * same SessionInfo members. Its @SerialName fixes the descriptor's serial name, so the format sees
 * that string instead of the class's own qualified name. stationId defaults to null when absent.
 */
package app.reservation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.feature.firebase.data.network.ReservationExpiredResponse")
data class ReservationExpiredResponse(
    val reservationId: Int,
    val stationId: Int? = null,
    val stationLocationId: Int,
    val stationProvider: String?,
    val startTime: String,
    val stopTime: String,
    val poolName: String,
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

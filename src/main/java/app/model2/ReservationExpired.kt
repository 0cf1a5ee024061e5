/*
 * Records an expired reservation with no extra detail. It is built field by field or directly from
 * ReservationData, and exposes the identifiers Labeled requires.
 */
package app.model2

import app.reservation.ReservationData
import app.time.TimeUtils

data class ReservationExpired(
    val messageId: String?,
    val creationTimestamp: Long,
    override val reservationId: Int,
    override val stationLocationId: Int,
    override val stationProvider: String,
    val stationId: Int?,
    val startTime: TimeUtils,
    val stopTime: TimeUtils,
    val poolName: String,
) : Labeled {
    /**
     * Copies each field from data; named arguments keep the mapping right, though stationId comes
     * later here than in the other reservation events.
     */
    constructor(data: ReservationData) : this(
        messageId = data.messageId,
        creationTimestamp = data.creationTimestamp,
        reservationId = data.reservationId,
        stationLocationId = data.stationLocationId,
        stationProvider = data.stationProvider,
        stationId = data.stationId,
        startTime = data.startTime,
        stopTime = data.stopTime,
        poolName = data.poolName,
    )

    /**
     * Data-class hash of all fields: equal events yield equal ordinals, but collisions are
     * possible.
     */
    override fun getOrdinal(): Int =
        this.hashCode()
}

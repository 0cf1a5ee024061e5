/*
 * Records a canceled reservation with a reason code. It is built field by field or from
 * ReservationData, and exposes the identifiers Labeled requires.
 */
package app.model2

import app.reservation.ReservationData
import app.time.TimeUtils

data class ReservationCanceled(
    val messageId: String?,
    val creationTimestamp: Long,
    override val reservationId: Int,
    val stationId: Int?,
    override val stationLocationId: Int,
    override val stationProvider: String,
    val startTime: TimeUtils,
    val stopTime: TimeUtils,
    val poolName: String,
    val reason: Int,
) : Labeled {
    /**
     * Copies every shared field from data, so only the reason is passed separately.
     */
    constructor(
        data: ReservationData,
        reason: Int,
    ) : this(
        messageId = data.messageId,
        creationTimestamp = data.creationTimestamp,
        reservationId = data.reservationId,
        stationId = data.stationId,
        stationLocationId = data.stationLocationId,
        stationProvider = data.stationProvider,
        startTime = data.startTime,
        stopTime = data.stopTime,
        poolName = data.poolName,
        reason = reason,
    )

    /**
     * Data-class hash of all fields: equal events share an ordinal, and distinct ones can still
     * collide.
     */
    override fun getOrdinal(): Int =
        this.hashCode()
}

/*
 * Records a created reservation with an optional customer tag. It is built field by field or from
 * ReservationData, and exposes the identifiers Labeled requires.
 */
package app.model2

import app.reservation.ReservationData
import app.time.TimeUtils

data class ReservationCreated(
    val messageId: String?,
    val creationTimestamp: Long,
    override val reservationId: Int,
    val stationId: Int?,
    override val stationLocationId: Int,
    override val stationProvider: String,
    val startTime: TimeUtils,
    val stopTime: TimeUtils,
    val poolName: String,
    val customerTag: String?,
) : Labeled {
    /**
     * Takes every field except the tag from data, and keeps a null tag as null.
     */
    constructor(
        data: ReservationData,
        customerTag: String?,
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
        customerTag = customerTag,
    )

    /**
     * Data-class hash of all fields, including the tag, so a different tag usually gives a
     * different ordinal.
     */
    override fun getOrdinal(): Int =
        this.hashCode()
}

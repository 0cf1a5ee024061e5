package app.reservation

import app.time.TimeUtils
import parsing.toDateTime
import reservations.ReservationMapper

/**
 * What the reservation push messages share, read from a decoded payload when it arrives: times
 * parse as ISO instants and a missing provider reads "Melranex", as the reservations list reads them.
 */
class ReservationData(val messageId: String?, mapper: ReservationMapper, response: SessionInfo) {
    val creationTimestamp: Long = System.currentTimeMillis()
    val reservationId: Int = response.code
    val stationId: Int? = response.amount
    val stationLocationId: Int = response.count
    val stationProvider: String = response.label ?: "Melranex"
    val startTime: TimeUtils = response.currency.toDateTime()
    val stopTime: TimeUtils = response.locale.toDateTime()
    val poolName: String = response.description
}

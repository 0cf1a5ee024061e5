/*
 * Marked for kotlinx.serialization, this holds reservation times as raw strings, with
 * stationProvider, the customer tag fields, chargeId and endedAt as the only nullable fields.
 */
package app.reservation.data

import kotlinx.serialization.Serializable as e_2

@e_2
data class ReservationResponse(
    val reservationId: Int,
    val stationId: Int,
    val stationName: String,
    val stationAddress: String,
    val poolName: String,
    val poolCity: String,
    val poolAddress: String,
    val stationLocationId: Int,
    val stationLocation: String,
    val stationProvider: String?,
    val customerId: Int,
    val customerTagId: Int?,
    val customerTag: String?,
    val customerTagLabel: String?,
    val chargeId: Int?,
    val status: String,
    val startTime: String,
    val stopTime: String,
    val endedAt: String?,
    val createdAt: String,
)

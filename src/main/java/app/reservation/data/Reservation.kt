package app.reservation.data

import hc.q_2

/**
 * Domain model of a reservation.
 */
data class Reservation(
    val reservationId: Int,
    val evseId: Int,
    val stationName: String,
    val stationAddress: String,
    val stationLocationId: Int,
    val stationLocation: String,
    val stationProvider: String,
    val poolName: String,
    val poolCity: String,
    val poolAddress: String,
    val customerId: Int,
    val tagNameToStartCharging: String?,
    val chargeId: Int?,
    val status: String,
    val startsAt: q_2?,
    val expiresAt: q_2?,
    val endedAt: q_2?
)

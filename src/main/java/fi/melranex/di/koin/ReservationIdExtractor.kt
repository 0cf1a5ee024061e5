/*
 * Holds a file-private helper that returns a Reservation's reservationId as an Int.
 */
package fi.melranex.di.koin

import app.reservation.data.Reservation

private object ReservationIdExtractor {

    /** Reads [dataItem].[Reservation.reservationId] value.  */
    fun get(dataItem: Reservation): Int = dataItem.reservationId

}

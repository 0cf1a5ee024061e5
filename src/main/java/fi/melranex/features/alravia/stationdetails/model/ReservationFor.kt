/*
 * Finds the first reservation on this connector's EVSE; a null list or no match gives null.
 */
package fi.melranex.features.alravia.stationdetails.model

import app.reservation.data.Reservation

internal fun reservationFor(
    displayable: ConnectorDisplayable,
    reservations: List<Reservation>?,
): Reservation? = reservations?.find { it.evseId == displayable.evse.id }

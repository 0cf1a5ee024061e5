/*
 * Finds the first reservation on the selected EVSE, and a null list or no match gives null.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import app.reservation.data.Reservation

internal suspend fun StationDetailViewModel.selectedReservation(
    selectedEvseId: Int?,
    reservations: List<Reservation>?
) = reservations?.find { it.evseId == selectedEvseId }

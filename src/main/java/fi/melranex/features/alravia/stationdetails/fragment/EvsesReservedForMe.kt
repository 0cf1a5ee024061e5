package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import app.reservation.data.Reservation

/**
 * Get a list of EVSEs included in [StationDisplayable] that are reserved for the user
 * @param station [StationDisplayable]
 * @param reservations [List] of [Reservation]
 * @return a [List] of [EvseDisplayable]
 */
internal fun StationDetailViewModel.evsesReservedForMe(
    station: StationDisplayable,
    reservations: List<Reservation>
) = station.evses.filter {
    // Keeps the station's EVSE order; with no reservations the result is empty.
    it.isEvseInList(reservations)
}

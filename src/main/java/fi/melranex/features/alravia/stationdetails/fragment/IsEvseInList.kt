package fi.melranex.features.alravia.stationdetails.fragment

import app.reservation.data.Reservation
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable

/** Whether one of [reservations] holds this EVSE. */
internal fun EvseDisplayable.isEvseInList(reservations: List<Reservation>) = reservations.any { it.evseId == id }

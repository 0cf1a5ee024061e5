package fi.melranex.features.profile.logic

import app.alravia.ReservationDisplayable
import app.deeplink.StationDetails
import app.di.lambdas.CoroutineLauncher
import app.flow.toLocalDateTime
import app.reservation.data.Reservation
import clock.currentTime
import flows.createFlowsHandler
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import formatting.DateFormats
import kotlinx.datetime.format
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's current reservation, as the map tab shows it: the first reservation that has
 * not ended and not yet expired, or null.
 */
class ProfileViewModel(
    private val retrieveReservations: RetrieveReservations,
) : CoroutineLauncher by createFlowsHandler() {

    val reservationState: StateFlow<ReservationDisplayable?> = retrieveReservations()
        .map { reservations -> reservations?.firstNotNullOfOrNull(::toDisplayable) }
        .asState(null)

    /** Fetches the reservations again; [reservationState] follows the stored list. */
    suspend fun refreshReservation() {
        retrieveReservations.refresh()
    }

    private fun toDisplayable(reservation: Reservation): ReservationDisplayable? {
        val expiresAt = reservation.expiresAt ?: return null
        val now = currentTime()
        if (reservation.endedAt != null || expiresAt <= now) return null
        return ReservationDisplayable(
            untilTimeFormatted = expiresAt.toLocalDateTime().format(DateFormats.dateTimeFormat),
            poolName = reservation.poolName,
            remainingTime = expiresAt - now,
            totalTime = expiresAt - (reservation.startsAt ?: now),
            deepLinkDestination = StationDetails(reservation.stationLocationId, reservation.stationProvider),
        )
    }
}

package fi.melranex.sharedlogic.feature.reservation.data

import reservationsource.ReservationDataSourceContract
import reservations.ReservationMapper
import app.reservation.data.Reservation
import parsing.toDateTime
import reservation.ReservationNotificationStore
import reservation.ReservationRemoteDataSource
import kotlin.coroutines.cancellation.CancellationException

class ReservationRepositoryImpl(
    private val dependencies: ReservationNotificationStore,
    private val remoteDataSource: ReservationRemoteDataSource,
    private val mapper: ReservationMapper,
) : ReservationDataSourceContract {
    override val reservations = dependencies.reservations

    /** The in-memory reservations, under the names the logout reset and the push view model read. */
    val dataSource get() = dependencies
    val localSource get() = dependencies

    override suspend fun refreshReservations() {
        // A failed request keeps the stored reservations.
        val reservationResponse = try {
            remoteDataSource.api.getReservations()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return
        }
        // A missing stationProvider falls back to "Melranex". customerTag prefers a non-empty
        // customerTagLabel, then a non-empty customerTag, else null, so an empty string is never
        // stored.
        val minimalReservations = reservationResponse.map { response ->
            Reservation(
                reservationId = response.reservationId,
                evseId = response.stationId,
                stationName = response.stationName,
                stationAddress = response.stationAddress,
                stationLocationId = response.stationLocationId,
                stationLocation = response.stationLocation,
                stationProvider = response.stationProvider ?: "Melranex",
                poolName = response.poolName,
                poolCity = response.poolCity,
                poolAddress = response.poolAddress,
                customerId = response.customerId,
                tagNameToStartCharging = response.customerTagLabel?.takeIf { it.isNotEmpty() }
                    ?: response.customerTag?.takeIf { it.isNotEmpty() },
                chargeId = response.chargeId,
                status = response.status,
                startsAt = response.startTime.toDateTime(),
                expiresAt = response.stopTime.toDateTime(),
                endedAt = response.endedAt?.toDateTime(),
            )
        }

        // replaceAll drops reservations absent from the response.
        dependencies.store.replaceAll(minimalReservations)
    }
}

package reservationsource

import app.reservation.data.Reservation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the reservations are kept and refreshed from: null until the first refresh.
 */
interface ReservationDataSourceContract {
    val reservations: MutableStateFlow<List<Reservation>?>

    suspend fun refreshReservations()
}

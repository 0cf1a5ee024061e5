package reservation

import app.reservation.data.Reservation
import app.state.ReactiveStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The reservations kept in memory ("reservation" store); [reservations] follows the store, null until it is filled. */
class ReservationNotificationStore(val store: ReactiveStore<Any, Reservation>) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val reservations = MutableStateFlow<List<Reservation>?>(null)

    /** The store under the name the logout reset clears. */
    val cache get() = store

    init {
        scope.launch { store.all().collect { reservations.value = it } }
    }
}

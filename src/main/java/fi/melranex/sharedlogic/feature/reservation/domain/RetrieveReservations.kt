package fi.melranex.sharedlogic.feature.reservation.domain

import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import reservationsource.ReservationDataSourceContract

class RetrieveReservations(
  private val source: ReservationDataSourceContract,
  private val authRepository: IsLoggedInUseCase,
) {
  val isRefreshing = MutableStateFlow(false)

  /** The data source, as MainActivityViewModel's logout reset reaches its cache. */
  val repository get() = source

  /**
   * Emits the stored reservations, triggering a refresh while none have been loaded yet.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  operator fun invoke() = source.reservations.let { reservations ->
    reservations.asStateFlow().flatMapLatest { list ->
      if (list == null) {
        // Failures are swallowed so the returned flow keeps emitting; the list then stays null
        // until a later refresh succeeds.
        runCatching { refresh() }
      }
      reservations
    }
  }

  /**
   * Manually trigger reservations refresh
   *
   * If a refresh is already in progress, this waits for it to finish instead.
   */
  suspend fun refresh() {
    if (!isRefreshing.compareAndSet(false, true)) {
      // A concurrent caller returns once the running refresh clears the flag, without fetching
      // again.
      isRefreshing.filter { !it }.first()
      return
    }
    try {
      if (authRepository.isLoggedIn().first()) {
        source.refreshReservations()
      }
    } finally {
      // The flag is cleared on every exit, including exceptions and cancellation, so waiters never
      // hang.
      isRefreshing.value = false
    }
  }
}

/*
 * Reacts to a login state change. On logout, if a resource flag allows it, it resets seller data
 * and restarts the activity. In every case it then clears the reservation cache and the stored
 * account value.
 */
package fi.melranex.ui.main

import fi.melranex.R
import fi.melranex.core.data.store.reactive.ReactiveCache
import fi.melranex.core.data.store.reactive.ReactiveValue as ReactiveStore
import fi.melranex.sharedlogic.feature.account.data.AccountRepositoryImpl
import fi.melranex.sharedlogic.feature.reservation.data.ReservationRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.data.reset

suspend fun MainActivityViewModel.onBoolean(loggedIn: Boolean) {
  // A restart needs both a logout and reload_fragments_on_logout set to true.
  if (!loggedIn && resources.getBoolean(R.bool.reload_fragments_on_logout)) {
    (sellerUseCase.repository as SellerRepositoryImpl).reset()
    attachableDialogs.restartActivity()
  }
  ((reservationUseCase.repository as ReservationRepositoryImpl).dataSource.cache as ReactiveCache).clear()
  // These casts throw if the repositories or stores are other implementations.
  val store = (notificationSettings.repository as AccountRepositoryImpl).localSource.store as ReactiveStore
  store.update(null)
}

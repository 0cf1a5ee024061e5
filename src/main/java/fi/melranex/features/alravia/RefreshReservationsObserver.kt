/*
 * Asks the fragment's view model to refresh reservations; the coroutine scope passed in is
 * ignored.
 */
package fi.melranex.features.alravia

import kotlinx.coroutines.CoroutineScope

class RefreshReservationsObserver(private val fragment: PublicFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.refreshReservations()
    }
}

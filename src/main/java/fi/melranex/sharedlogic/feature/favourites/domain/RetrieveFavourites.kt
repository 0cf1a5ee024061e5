/*
 * Exposes favourites only to a logged-in user. The login flow switches between an empty list when
 * logged out and the repository's favourites flow when logged in. When the cached list is empty,
 * one refresh is tried before the same flow is returned, and refresh itself does nothing while
 * logged out.
 */
package fi.melranex.sharedlogic.feature.favourites.domain

import favouritesrepository.FavouritesRepository
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
class RetrieveFavourites(
    private val repository: FavouritesRepository,
    private val auth: IsLoggedInUseCase,
) {
    operator fun invoke(): Flow<List<StationDetailsDto>?> = auth.isLoggedIn().flatMapLatest { loggedIn ->
        when (loggedIn) {
            false -> flowOf(emptyList())
            true -> {
                val favourites = repository.favouritesFlow
                favourites.filterNotNull().flatMapLatest {
                    // Null values are dropped by filterNotNull, so nothing is emitted until the
                    // cache holds a list; an empty list triggers the refresh.
                    if (it.isEmpty()) {
                        // A failed refresh is ignored; the cached favourites are emitted anyway
                        runCatching { refresh() }
                    }
                    favourites
                }
            }
        }
    }

    suspend fun refresh() {
        if (auth.isLoggedIn().first() == false) {
            return
        }
        repository.refreshFavourites()
    }
}

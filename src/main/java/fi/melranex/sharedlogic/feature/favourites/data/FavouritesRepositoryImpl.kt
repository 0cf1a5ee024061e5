/*
 * Keeps favourite stations in a shared cache holder in step with the remote API. Deleting calls
 * the API and then filters the station out of the cached list, while refreshing replaces the
 * cached list with the fetched one.
 */
package fi.melranex.sharedlogic.feature.favourites.data

import app.favourites.FavouritesCache
import app.favourites.FavouritesNetwork as NetworkApis
import favouritesrepository.FavouritesRepository
import fi.melranex.core.util.stateOfEmptyList
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class FavouritesRepositoryImpl(
    val network: NetworkApis,
    val cache: FavouritesCache,
) : FavouritesRepository {

    override val favouritesFlow = cache.holder.state.stateOfEmptyList()

    override suspend fun deleteFavourite(id: Int, provider: String) {
        (network.api as ApiV4Impl).removeFavouriteStation(id, provider)
        // This runs only after the remote removal returns, so a throwing API call leaves the cache
        // as it was; a null cache stays null.
        cache.holder.mutableState.update { favourites -> favourites?.filter { s -> s.id != id } }
    }

    override suspend fun refreshFavourites() {
        try {
            cache.holder.setValue((network.api as ApiV4Impl).getFavouriteStations().data)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still stops instead of being
            // handled as a failed fetch.
            throw e
        } catch (t: Throwable) {
            // Any other failure keeps the previous favourites, or an empty list when none are cached.
            cache.holder.mutableState.update { favourites -> favourites ?: emptyList() }
        }
    }
}

/*
 * Declares the favourites store: a flow of the current station list, and suspend calls that delete
 * one favourite or reload them all.
 */
package favouritesrepository

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import kotlinx.coroutines.flow.Flow

/** The signed-in user's favourite stations. */
interface FavouritesRepository {
    val favouritesFlow: Flow<List<StationDetailsDto>>

    suspend fun deleteFavourite(id: Int, provider: String)

    suspend fun refreshFavourites()
}

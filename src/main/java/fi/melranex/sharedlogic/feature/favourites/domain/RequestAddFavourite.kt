/*
 * Adds a favourite on the server, then fetches that station's fresh details and appends them to
 * the favourites cache. It reaches the concrete repository and API classes through casts.
 */
package fi.melranex.sharedlogic.feature.favourites.domain

import app.serial.AddFavouriteStationRequestBody
import favouritesrepository.FavouritesRepository
import fi.melranex.sharedlogic.feature.favourites.data.FavouritesRepositoryImpl
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import station.StationSearchUseCase as StationRepositoryHolder

class RequestAddFavourite(
    private val repository: FavouritesRepository,
    private val stationRepository: StationRepositoryHolder,
) {
    suspend fun addFavourite(id: Int, provider: String) {
        repository as FavouritesRepositoryImpl
        (repository.network.api as ApiV4Impl).addFavouriteStation(AddFavouriteStationRequestBody(id, provider))
        val freshDetails: StationDetailsDto = ((stationRepository.repository as StationRepositoryImpl).remoteApis.api as ApiV4Impl)
            .getStationById(id.toString(), provider, true)
        // A null cache becomes a one-item list. An existing entry with the same id is not removed,
        // so adding the same station twice leaves it in the list twice.
        repository.cache.holder.update { favourites -> favourites.orEmpty() + freshDetails }
    }
}

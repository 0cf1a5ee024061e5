/*
 * Turns the favorites settings and stored station details into a UI state. It gives
 * FavoritesDataState when favorites-only is off and EmptyState when there are no stations.
 * Otherwise it gives a StationsList of formatted stations.
 */
package fi.melranex.features.favorites

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import stationlist.EmptyState
import stationlist.FavoritesDataState
import stationlist.FavoritesUiState
import stationlist.StationsList
import kotlin.reflect.typeOf

internal suspend fun FavoritesViewModel.favoritesState(
    isFavoritesOnly: Boolean,
    stations: List<StationDetailsDto>
): FavoritesUiState {
    if (!isFavoritesOnly) {
        return FavoritesDataState
    }
    if (stations.isEmpty()) {
        return EmptyState
    }
    else {
        val stationsResponse =
            stations.map {
                // Each DTO is re-encoded and then decoded as StationResponse, and its providers
                // are copied over afterwards.
                stationRepository.decodeFromString<StationResponse>(
                    stationRepository.encode(
                        it
                    ),
                    typeOf<StationResponse>()
                ).copy(provider = it.providers)
            }
        return StationsList(stations = stationDetailsFormatter.mapList(stationsResponse, false))
    }
}

package fi.melranex.features.favorites

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import kotlinx.coroutines.launch
import stationlist.ActionFavoritesToStationDetail

// Maps the clicked station for display and emits the navigation event to its detail screen.
internal fun FavoritesViewModel.stationClicked(station: StationResponse) {
    // Runs in a coroutine because the mapping and the channel send can suspend; the click handler
    // returns at once.
    launch {
        val displayable = stationDisplayableMapper.map(station)
        navigationEvents.send(ActionFavoritesToStationDetail(station = displayable))
    }
}

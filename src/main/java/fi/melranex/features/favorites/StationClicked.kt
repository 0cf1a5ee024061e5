package fi.melranex.features.favorites

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import stationlist.ActionFavoritesToStationDetailFragment

// Maps the clicked station for display and navigates to its detail screen.
internal fun FavoritesViewModel.stationClicked(station: StationResponse) {
    // Runs in a coroutine because the mapping and the navigation can suspend; the click handler
    // returns at once.
    launchJob {
        val displayable = stationDetailsMapper.mapStation(station)
        attachable.navigateTo(ActionFavoritesToStationDetailFragment(station = displayable))
    }
}

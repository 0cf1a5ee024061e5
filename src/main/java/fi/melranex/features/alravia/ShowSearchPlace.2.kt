package fi.melranex.features.alravia

import fi.melranex.features.search.model.SearchResultEntry
import fi.melranex.features.search.model.SearchResultType
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import app.constant.AnalyticsEvents
import utils.trackEvent

suspend fun showSearchPlace(entry: SearchResultEntry?, fragment: PublicFragment) {
    entry ?: return
    val location = entry.geoLocation

    // Tracked for any entry with coordinates, before the type check, so station entries with a
    // location are also logged.
    if (location != null) {
        val pairs = arrayOf("latitude" to location.latitude, "longitude" to location.longitude)
        fragment.analyticsTracker.trackEvent(AnalyticsEvents.searchLocationOpened, mapOf(*pairs))
    }

    when (entry.entryType) {
        SearchResultType.LOCATION -> {
            // A location entry without coordinates is tracked nowhere and changes nothing on the
            // map.
            location ?: return
            fragment.viewModel.showSearchPlace(location)
            fragment.clusterManager.addSearchMarkerAndMoveCameraToIt(location)
            fragment.setHeaderText(entry.titlePrimary)
        }
        SearchResultType.STATION -> {
            // Station entries lacking a source station are ignored.
            val station: StationResponse = entry.sourceStation ?: return
            fragment.viewModel.showStationDetails(station)
        }
    }
}

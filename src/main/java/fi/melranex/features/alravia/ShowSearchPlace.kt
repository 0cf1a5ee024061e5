/*
 * Handles a chosen search result. The ShowSearchPlace function object sets the view model's
 * connection state to a Search at the given position and reloads nearby stations. The top-level
 * showSearchPlace tracks an analytics event for any entry that has a location. It then sends a
 * place to the view model, map marker and header, or sends a station to the view model's details
 * view.
 */
package fi.melranex.features.alravia

import app.alravia.Search
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import fi.melranex.features.search.model.SearchResultEntry
import fi.melranex.features.search.model.SearchResultEntryTypes
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import app.constant.AnalyticsEvents
import tracking.trackEvent

internal class ShowSearchPlace(
    private val viewModel: PublicFragmentViewModel,
    private val latLng: LatLng,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // The search state holds latLng before the reload starts, which is not forced.
        this.viewModel.connectionState.value = Search(latLng = latLng)
        this.viewModel.loadAndShowStationsAround(forced = false)
    }
}

suspend fun showSearchPlace(entry: SearchResultEntry?, fragment: PublicFragment) {
    // A null entry returns at once, and no event is tracked.
    entry ?: return
    val location = entry.geoLocation

    if (location != null) {
        val pairs = arrayOf("latitude" to location.latitude, "longitude" to location.longitude)
        fragment.analyticsTracker.trackEvent(AnalyticsEvents.searchLocationOpened, mapOf(*pairs))
    }

    // Only the Place and Station entry types are handled here.
    when (entry.entryType) {
        SearchResultEntryTypes.Place -> {
            // A place without a location stops here, and no event has been tracked for it.
            location ?: return
            fragment.viewModel.showSearchPlace(location)
            fragment.clusterHelper.addSearchMarkerAndMoveCameraToIt(location)
            fragment.setHeaderText(entry.titlePrimary)
        }
        SearchResultEntryTypes.Station -> {
            // A station needs no location. An entry with no source station ends the call.
            val station: StationResponse = entry.sourceStation ?: return
            fragment.viewModel.showStationDetails(station)
        }
    }
}

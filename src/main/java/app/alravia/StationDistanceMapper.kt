/*
 * Acts as a function that pairs a station with its haversine distance from one fixed location,
 * computed by the view model's distance formatter. Because it is a plain function type, it can be
 * passed straight to collection mapping calls.
 */
package app.alravia

import com.google.android.gms.maps.model.LatLng
import fi.melranex.features.alravia.PublicFragmentViewModel
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse

internal class StationDistanceMapper(
    private val viewModel: PublicFragmentViewModel,
    private val location: LatLng,
) : (StationResponse) -> Pair<StationResponse, Double> {
    /**
     * The station's own latitude and longitude form the first point and the fixed location the
     * second.
     */
    override operator fun invoke(station: StationResponse): Pair<StationResponse, Double> = station to viewModel.distanceFormatter.haversineDistance(
        LatLng(station.latitude, station.longitude), location,
    )
}

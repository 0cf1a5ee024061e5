package fi.melranex.sharedlogic.feature.station.data

import app.mapblocks.GeoPoint
import android.location.Location
import repository.ChargingApi
import app.stations.search.StationsSearchPostBody
import stationsource.StationRemoteApis
import stationsource.StationStatusCache

class StationRepositoryImpl(
    val remoteApis: StationRemoteApis,
    val statusStore: StationStatusCache,
) : ChargingApi {

    /**
     * Ids go out as strings. The fetched statuses replace those of the same ids in the cache and the
     * others stay, and a failed fetch throws before the cache is touched.
     */
    suspend fun refreshStationsStatus(stationIds: HashSet<Int>) {
        remoteApis.api.getStationsStatusesByIds(
            stationIds = stationIds.mapTo(ArrayList()) { it.toString() },
        ).also { statuses ->
            statusStore.dispatcher.update { statusStore.store.flow.value.values + statuses }
        }
    }

    /**
     * A null location sends null coordinates in the search body. Only the stations list of the
     * response is returned.
     */
    suspend fun requestSearchStations(coordinates: Location?, radius: Int, orderBy: String, includePrices: Boolean) =
        remoteApis.chubSage.searchStations(
            StationsSearchPostBody(
                sortByDistanceTo = coordinates?.let { GeoPoint(it.latitude, it.longitude) },
                targetN = radius,
                searchPhrase = orderBy,
                privateChargingOnly = includePrices,
            ),
        ).stations
}

package network.client

import app.mapblocks.MapBlocksRequestBody
import app.mapblocks.MapBlocksResponse
import app.stations2.StationAroundResponse
import app.stations2.StationAroundRequestBody
import app.stations.search.StationsSearchPostBody

/** The ChubSage backend's map and station search calls, made by ApiChubSageImpl. */
interface MapApi {
    suspend fun stationsAround(body: StationAroundRequestBody?): StationAroundResponse
    suspend fun searchStations(body: StationsSearchPostBody?): StationAroundResponse
    suspend fun getMapBlocks(body: MapBlocksRequestBody?): MapBlocksResponse
}

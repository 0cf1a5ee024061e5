/*
 * Maps a coordinate to a zoom-19 grid cell, fetches the stations in that cell with optional
 * filters, and returns them keyed by station id.
 */
package fi.melranex.sharedlogic.feature.map.data

import network.client.MapApi
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import app.domain.models.Location2
import app.stations2.MapBlockFilter
import app.stations2.MapBlockKey
import app.stations2.StationAroundRequestBody
import kotlin.math.floor
import kotlin.math.pow

class MapRemoteDataSource(
    val api: MapApi
) {
    suspend fun getStationAround(location: Location2, filters: MapBlockFilter?): Map<Int, StationResponse> {
        // Map the location onto the cell grid used to request nearby stations
        val zoom = 22-3.0
        // Longitude 0 gives cell 0.5·2^19 = 262144.
        val mapCellX = floor((180.0+location.lng)/360*2.0.pow(zoom)).toLong()
        // Rows count down from latitude 90 over 2^18 rows, and the key takes the row first.
        val mapCellY = floor((90.0-location.lat)/180*2.0.pow(zoom-1)).toLong()
        val mapBlockKey = MapBlockKey(mapCellY, mapCellX)
        val response = api.stationsAround(StationAroundRequestBody(filters, mapBlockKey)).stations
        val output = mutableMapOf<Int, StationResponse>()
        // If two stations share an id, the later one is kept.
        response.associateByTo(output) { s -> s.stationId }
        return output
    }
}

/*
 * Implements MapApi on top of a Ktor HttpClient: each of its three methods sends a POST with the
 * given body to a fixed relative path and decodes the reply into that method's return type. Host,
 * headers and content negotiation come from the injected client, which this class never closes.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking

import network.client.MapApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import app.mapblocks.MapBlocksRequestBody
import app.mapblocks.MapBlocksResponse
import app.stations2.StationAroundResponse
import app.stations2.StationAroundRequestBody
import app.stations.search.StationsSearchPostBody

internal class ApiChubSageImpl(
    private val client: HttpClient
): MapApi {

    override suspend fun stationsAround(body: StationAroundRequestBody?): StationAroundResponse {
        val httpResponse = client.request {
            url("/stations/around")
            method = HttpMethod.Post

            setBody(body)
        }
        // body() decodes into the declared StationAroundResponse; a reply that can't be read as
        // that type throws rather than giving null.
        return httpResponse.body()
    }
    /**
     * Returns the same StationAroundResponse type as stationsAround, so search results decode into
     * the same shape; the path keeps its capital S exactly as written.
     */
    override suspend fun searchStations(body: StationsSearchPostBody?): StationAroundResponse {
        val httpResponse = client.request {
            url("/stations/Search")
            method = HttpMethod.Post

            setBody(body)
        }
        return httpResponse.body()
    }

    override suspend fun getMapBlocks(body: MapBlocksRequestBody?): MapBlocksResponse {
        val httpResponse = client.request {
            url("/map/blocks")
            method = HttpMethod.Post

            setBody(body)
        }
        // Decoding is driven by the MapBlocksResponse return type.
        return httpResponse.body()
    }
}

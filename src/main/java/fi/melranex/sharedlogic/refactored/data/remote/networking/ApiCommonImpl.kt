/*
 * Fetches content from absolute URLs with GET requests: one method returns the raw response body
 * as a byte channel, and the other decodes it into a seller asset config through the client's body
 * conversion.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking

import network.client.ApiCommon
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.ByteReadChannel
import api.serialization.SellerAssetConfigResponse

internal class ApiCommonImpl(
    private val httpClient: HttpClient,
) : ApiCommon {

    override suspend fun downloadFileAsBytes(url: String): ByteReadChannel {
        return httpClient.get(url) {
            // Asks the server to close the connection after this response.
            header(HttpHeaders.Connection, "close")
        }.body()
    }

    override suspend fun downloadSellerAssetConfig(url: String): SellerAssetConfigResponse {
        return httpClient.get(url) {
            header(HttpHeaders.Connection, "close")
        }.body()
    }

}

/*
 * Posts a resource-string request to the relative path and decodes the reply into a
 * ResourceStringResponse, implementing the account API with a single method.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking

import network.client.AccountApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import app.resourcestring.ResourceStringRequestBody
import app.resourcestring.ResourceStringResponse

internal class ApiV1Impl(
    private val httpClient: HttpClient,
) : AccountApi {

    override suspend fun resourceStrings(body: ResourceStringRequestBody?): ResourceStringResponse {
        return httpClient.post("/resource/strings") {
            setBody(body)
        }.body()
    }
}

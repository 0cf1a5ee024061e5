package network.client

import app.resourcestring.ResourceStringRequestBody
import app.resourcestring.ResourceStringResponse

/** The Version1 backend's calls, made by ApiV1Impl. */
interface AccountApi {
    suspend fun resourceStrings(body: ResourceStringRequestBody?): ResourceStringResponse
}

/*
 * Fetches resource strings for the account feature through the account API.
 */
package fi.melranex.sharedlogic.feature.account.data

import network.client.AccountApi
import network.client.ApiV4 as ResourceValueMapper
import app.resourcestring.ResourceStringRequestBody

class AccountRemoteDataSource constructor(
    private val networkClient: AccountApi,
    val resourceMapper: ResourceValueMapper
) {
    /**
     * Packs the three values into one request body in the order given and returns only the
     * response's entries.
     */
    suspend fun requestResourceStrings(
        platform: Int,
        languageId: Int,
        supportedVersion: Int
    ) = networkClient
        .resourceStrings(ResourceStringRequestBody(platform, languageId, supportedVersion))
        .entries
}

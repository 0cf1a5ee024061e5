/*
 * Fetches the seller asset config from the network, first from an explicit config URL through
 * apiClient and otherwise from the fixed ApiV4 endpoint.
 */
package fi.melranex.sharedlogic.feature.seller.data

import api.serialization.SellerAssetConfigResponse
import app.http.UrlProtocols
import fi.melranex.sharedlogic.ApiVersion
import network.client.ApiCommon
import network.client.ApiV4

class SellerRemoteDataSource internal constructor (
    private val apiService: ApiV4,
    val apiClient: ApiCommon
) {
    /** The root of the seller's backend, that asset paths are resolved against. */
    fun baseUrl(): String = "${UrlProtocols.primary.name}://${ApiVersion.Version4.host}"

    suspend fun requestConfig(remoteConfigUrl: String?): SellerAssetConfigResponse? {
        // A null or blank URL, or a null result from the download, falls back to
        // fetchSellerAssetConfig, and exceptions from either call propagate.
        return (
            if (!remoteConfigUrl.isNullOrBlank())
                apiClient.downloadSellerAssetConfig(remoteConfigUrl)
            else null
        ) ?: apiService.fetchSellerAssetConfig()
    }
}

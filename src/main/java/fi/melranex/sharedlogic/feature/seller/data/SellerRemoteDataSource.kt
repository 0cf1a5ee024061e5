package fi.melranex.sharedlogic.feature.seller.data

import api.serialization.SellerAssetConfigResponse
import network.client.ApiCommon
import network.client.ApiV4

class SellerRemoteDataSource internal constructor (
    private val apiService: ApiV4,
    val apiClient: ApiCommon
) {
    /**
     * Also falls back to fetchSellerAssetConfig when the URL download returns null.
     */
    suspend fun requestConfig(remoteConfigUrl: String?): SellerAssetConfigResponse? {
        return (
            if (!remoteConfigUrl.isNullOrBlank())
                apiClient.downloadSellerAssetConfig(remoteConfigUrl)
            else null
        ) ?: apiService.fetchSellerAssetConfig()
    }
}

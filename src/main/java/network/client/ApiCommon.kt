package network.client

import api.serialization.SellerAssetConfigResponse
import io.ktor.utils.io.ByteReadChannel

/** Calls to absolute URLs (seller config and asset files), made by ApiCommonImpl. */
interface ApiCommon {
    suspend fun downloadFileAsBytes(url: String): ByteReadChannel
    suspend fun downloadSellerAssetConfig(url: String): SellerAssetConfigResponse
}

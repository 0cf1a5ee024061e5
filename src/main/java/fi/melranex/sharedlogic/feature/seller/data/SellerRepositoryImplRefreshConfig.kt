/*
 * Fetches the seller config, stores it locally and then downloads both logo images in parallel
 * into the asset folder. A 404 gives an empty default config only when nothing is stored yet.
 * Otherwise the error is rethrown and the stored config is left untouched.
 */
package fi.melranex.sharedlogic.feature.seller.data

import http.ApiErrorCodes
import api.serialization.ImageAsset
import api.serialization.SellerAssetConfigResponse
import assets.AssetUrls
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.api.model.ImageAssetName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

internal suspend fun SellerRepositoryImpl.refreshConfig(scope: CoroutineScope) {
    val config = try {
        val url = localSource.remoteConfigFlow.first()
        remoteSource.requestConfig(url)
    } catch(e: HandledHttpException) {
        if (e.statusCode == ApiErrorCodes.NOT_FOUND.code) {
            // Use an empty config instead if there is no local config
            if (localSource.configFlow.first() != null) throw e
            SellerAssetConfigResponse()
        } else {
            throw e
        }
    }
    localSource.saveConfig(config)

    // Refresh the logo images in parallel
    listOf(
        ImageAssetName.LOGO, ImageAssetName.LOGO_LAUNCH,
    ).map { assetName ->
        scope.async {
            refreshImage(name = assetName, sellerConfig = config)
        }
    }.awaitAll()
}

internal suspend fun SellerRepositoryImpl.refreshImage(
    name: ImageAssetName,
    sellerConfig: SellerAssetConfigResponse?
) {
    val asset = ImageAsset(name)
    // If the config gives no URL for this image, nothing is downloaded.
    val url = AssetUrls.imageUrl(sellerConfig, asset) ?: return
    val data = remoteSource.apiClient.downloadFileAsBytes(url)
    val latestConfig = localSource.configFlow.value
    // The saved name is the last path segment of the stored config's entry, so "img/logo.png"
    // becomes "logo.png".
    val filename = latestConfig?.data?.app?.images?.get(asset.toKey())?.split("/")?.lastOrNull().orEmpty()
    localSource.saveAsset(name = filename, file = data)
}

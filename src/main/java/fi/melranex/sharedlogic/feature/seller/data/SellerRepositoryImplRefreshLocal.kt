/*
 * Reads config.json from the asset folder and publishes the decoded config into configState. If
 * the file can't be read or decoded, the state is set to null instead.
 */
package fi.melranex.sharedlogic.feature.seller.data

import api.serialization.SellerAssetConfigResponse
import java.io.File

internal fun SellerRepositoryImpl.refreshLocal() {
    localSource.configState.value = localSource.getAssetsPath().let { "$it/config.json" }
        .let { path -> try { File(path).readBytes() } catch (e: Exception) { e.printStackTrace();
            null } }
        ?.decodeToString()
        ?.let {
            try {
                localSource.fileStore.settings.decodeFromString(SellerAssetConfigResponse.serializer(), it)
            } catch (e: Exception) {
                // A file that fails to decode is deleted so later reads don't parse it again, and
                // a failed delete is ignored.
                try {
                    // If parsing fails, our old cached asset file is broken.
                    File(localSource.getAssetsPath() +"/config.json").delete()
                } catch (e: Throwable) {
                    // Do nothing.
                }
                null
            }
        }
}

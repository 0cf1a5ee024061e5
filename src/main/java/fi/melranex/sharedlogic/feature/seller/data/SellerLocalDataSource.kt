/*
 * Keeps the seller asset config in memory and mirrors it on disk in an assets/current folder under
 * the app's files directory. The config is stored there as config.json beside the downloaded image
 * files. configState is the writable holder and configFlow is a read-only view of the same state.
 * saveConfig updates memory first and then disk, and saveAsset adds image files to that folder.
 */
package fi.melranex.sharedlogic.feature.seller.data

import api.serialization.SellerAssetConfigResponse
import app.helpers.Asset
import app.helpers.CommonHelpers
import app.config2.AppConfig
import io.ktor.util.toByteArray
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.toByteArray
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File

class SellerLocalDataSource (
    val fileStore: Asset,
) {

    val configState: MutableStateFlow<SellerAssetConfigResponse?> = MutableStateFlow(null)
    val configFlow: StateFlow<SellerAssetConfigResponse?> = configState

    /**
     * This is the optional config URL that refreshConfig reads, and saveConfig(null) resets it.
     */
    val remoteConfigFlow = MutableStateFlow<String?>(null)

    fun getAssetsPath() = "${AppConfig.appContext.filesDir.absolutePath}/assets/current"

    fun saveConfig(config: SellerAssetConfigResponse?) {
        configState.value = config
        if (config != null) {
            val json = fileStore.settings.encodeToString(SellerAssetConfigResponse.serializer(), config)
            val file = json.toByteArray()
            CommonHelpers.writeBytesToFile("${getAssetsPath()}/config.json", file)
        } else {
            // A null config wipes the whole folder, images included, and not only config.json.
            File(getAssetsPath()).deleteRecursively()
            remoteConfigFlow.value = null
        }
    }

    suspend fun saveAsset(name: String, file: ByteReadChannel) {
        val bytes = file.toByteArray()
        CommonHelpers.writeBytesToFile("${getAssetsPath()}/$name", bytes)
    }

}

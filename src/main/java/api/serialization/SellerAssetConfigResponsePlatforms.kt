/*
 * Splits asset data into an app-specific config and a flat general map.
 */
package api.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both default to null when missing.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.api.model.SellerAssetConfigResponsePlatforms")
data class SellerAssetConfigResponsePlatforms(
    val app: SellerAssetConfig? = null,
    val general: HashMap<String, String>? = null
)

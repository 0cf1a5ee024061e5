/*
 * Top-level response wrapper pairing metadata with per-platform asset data.
 */
package api.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields may be absent from the input and then decode as null.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.api.model.SellerAssetConfigResponse")
data class SellerAssetConfigResponse(
    val meta: SellerAssetConfigResponseMeta? = null,
    val data: SellerAssetConfigResponsePlatforms? = null
)

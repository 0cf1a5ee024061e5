/*
 * Describes seller asset settings as six optional string-to-string maps.
 */
package api.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every map defaults to null, so an absent key decodes to null, not an empty map.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.api.model.SellerAssetConfig")
data class SellerAssetConfig(
    val colors: HashMap<String, String>? = null,
    val flags: HashMap<String, String>? = null,
    val images: HashMap<String, String>? = null,
    val fonts: HashMap<String, String>? = null,
    val account: HashMap<String, String>? = null,
    val links: HashMap<String, String>? = null
)

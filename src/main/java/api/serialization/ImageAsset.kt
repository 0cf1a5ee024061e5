package api.serialization

import fi.melranex.sharedlogic.api.model.ImageAssetName
import fi.melranex.sharedlogic.api.model.ImageAssetSize
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.api.model.ImageAsset")
data class ImageAsset(
    val name: ImageAssetName,
    // Must be present when deserializing; the default only applies when built in code
    @Required val size: ImageAssetSize = ImageAssetSize.HIRES
) {
    /**
     * Joins name and size values with a hyphen, e.g. "a" and "b" give "a-b". A hyphen inside a
     * name value can make two assets share a key.
     */
    fun toKey(): String =
        "${name.value}-${size.value}"
}

package config

import api.serialization.ImageAsset
import api.serialization.SellerAssetConfigResponse
import fi.melranex.sharedlogic.api.model.DynamicFlag

// A seller's asset config read under the names that the station page uses.

/** The seller's colours by name, or null without an app section. */
fun SellerAssetConfigResponse?.getColors(): HashMap<String, String>? = this?.data?.app?.colors

/** The file of the given image, or null when the seller has none. */
fun SellerAssetConfigResponse?.getAsset(asset: ImageAsset): String? = this?.data?.app?.images?.get(asset.toKey())

/** Null without an app section; true only for a flag set to "true" or "1". */
fun SellerAssetConfigResponse?.isFlagEnabled(flag: DynamicFlag): Boolean? {
    val value = (this?.data?.app ?: return null).flags?.get(flag.key)
    return value == "true" || value == "1"
}

package assets

import api.serialization.ImageAsset
import api.serialization.SellerAssetConfigResponse

/** Where a seller's image asset is downloaded from. */
object AssetUrls {
    /** The URL that the seller config gives for the asset's key, or null when it gives none. */
    fun imageUrl(config: SellerAssetConfigResponse?, asset: ImageAsset): String? =
        config?.data?.app?.images?.get(asset.toKey())?.takeIf { it.isNotBlank() }
}

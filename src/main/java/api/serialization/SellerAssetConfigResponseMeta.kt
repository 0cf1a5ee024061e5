package api.serialization

import kotlinx.serialization.Serializable

/** The meta part of GET /asset/definition: the seller's name. */
@Serializable
data class SellerAssetConfigResponseMeta(val name: String? = null)

/*
 * Holds the consent element and the serializers that UserDataResponse.fieldSerializers uses at
 * indexes 12 and 13.
 */
package ralnonor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The user's marketing consent, the "meta" element of UserDataResponse. */
@Serializable
data class MarketingConsent(
    val enabled: Boolean = false,
    val consentGiven: Boolean? = null,
    val analyticsEnabled: Boolean? = null,
) {
    companion object {
        /**
         * EMPTY has enabled false and both other flags null.
         */
        val EMPTY = MarketingConsent()
    }
}

val UserMetaSerializer: KSerializer<MarketingConsent> = MarketingConsent.serializer()

val SellerSerializer: KSerializer<Seller> = Seller.serializer()

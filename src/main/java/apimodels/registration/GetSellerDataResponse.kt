/*
 * Seller record decoded from snake_case JSON keys, which SerialName maps onto camelCase
 * properties. Every field except flags has a default, so a missing key decodes without error.
 */
package apimodels.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Numeric fields default to zero, except chargingTagDeliveryDay, which defaults to one. Flags has
 * no default, so its key must be present, though its value may be null.
 */
@Serializable
data class GetSellerDataResponse(
        @SerialName("id") val sellerId: Int = 0,
        @SerialName("company_name") val companyName: String = "",
        val brand: String = "",
        val language: String = "",
        val currency: String = "",
        @SerialName("country_code") val countryCode: String = "",
        @SerialName("billing_type") val billingType: Int = 0,
        @SerialName("initial_topup") val initialTopup: Int = 0,
        @SerialName("min_balance") val minBalance: Int = 0,
        @SerialName("min_monthly_fee") val minMonthlyFee: Int = 0,
        @SerialName("topup_cents") val topupCents: Int = 0,
        @SerialName("auto_topup") val autoTopup: Int = 0,
        @SerialName("charging_tag_delivery_days") val chargingTagDeliveryDay:
        Int = 1,
        // Required in the payload, but may be null
        val flags:
        SellerFlagsDto?,
)

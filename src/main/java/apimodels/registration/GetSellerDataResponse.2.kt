/*
 * Holds the seller data returned by the registration API, decoded with kotlinx.serialization.
 * Missing keys fall back to defaults such as zero, empty text or a delivery day of 1. Flags has no
 * default, so under default Json settings its key must appear, though its value may be null.
 */
package apimodels.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName names the serial descriptor only; the JSON keys come from the
 * property annotations.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.registration.GetSellerDataResponse")
data class GetSellerDataResponse(
    @SerialName("id") val id: Int = 0,
    @SerialName("companyName") val companyName: String = "",
    @SerialName("brand") val brand: String = "",
    @SerialName("language") val language: String = "",
    @SerialName("currency") val currency: String = "",
    @SerialName("countryCode") val countryCode: String = "",
    @SerialName("billingType") val billingType: Int = 0,
    @SerialName("initialTopup") val initialTopup: Int = 0,
    @SerialName("minBalance") val minBalance: Int = 0,
    @SerialName("minMonthlyFee") val minMonthlyFee: Int = 0,
    @SerialName("topupCents") val topupCents: Int = 0,
    @SerialName("autoTopup") val autoTopup: Int = 0,
    @SerialName("chargingTagDeliveryDay") val chargingTagDeliveryDay: Int = 1,
    @SerialName("flags") val flags: SellerFlagsDto?,
)

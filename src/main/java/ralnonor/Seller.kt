/*
 * Holds a seller's settings decoded with kotlinx.serialization, plus a few read-only aliases that
 * return existing fields under other names.
 */
package ralnonor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName fixes this class's serial name apart from its Kotlin package. Keys missing from
 * the input take the listed defaults, while a nullable field given an explicit null stays null.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.userdata.UserDataResponse.Seller")
data class Seller(
    val autoTopup: Boolean? = false,
    val topUpCurrency: String? = "",
    val topUpThreshold: Double? = null,
    val defaultTopUpAmount: Double? = null,
    val countryCode: String? = "",
    val customerPasswordPolicy: String? = "required|string|min:8|max:70|numbers|case_diff",
    val customerPortalUrl: String? = null,
    val melranexImpactEnabled: Boolean? = false,
    val initialTopup: Int? = null,
    val minimumMonthlyFee: Int? = null,
    val hasAdvancedPricing: Boolean? = false,
    val monthlyFee: Int? = null,
    val rfidOrderPrice: Double? = null,
    val isChargingSolutionSeller: Boolean? = false,
    val sellerID: Int? = 0,
    val rfidOrderEnabled: Boolean? = false,
    val isGst: Boolean = false,
    val showPhoneNumber: Boolean = false,
    val isAddressMandatory: Boolean = false,
    val postpaidMigrated: Boolean? = null,
) {
    /** The fields under the names the map screen reads them by. */
    val currency: String? get() = topUpCurrency
    /**
     * These getter-only aliases have no backing field, so they are not serialized and always
     * return the current value of their source field.
     */
    val empId: Int? get() = sellerID
    /**
     * Returns null whenever rfidOrderEnabled is null, for example after an explicit null in the
     * input.
     */
    val orderTagsEnabled: Boolean? get() = rfidOrderEnabled
}

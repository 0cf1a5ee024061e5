/*
 * Serializable fleet billing data: a nullable electricity price plus IBAN and BIC strings that
 * default to empty when absent.
 */
package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargersResponse.Charger.Fleet")
data class Fleet(
    @SerialName("electricity_price_cents_per_kwh")
    val electricityPriceCentsPerKwh: Double? = null,
    val iban: String = "",
    val bic: String = ""
) {
    // String form uses the wire name of the price field
    override fun toString(): String =
        "Fleet(electricity_price_cents_per_kwh=$electricityPriceCentsPerKwh, iban=$iban, bic=$bic)"
}

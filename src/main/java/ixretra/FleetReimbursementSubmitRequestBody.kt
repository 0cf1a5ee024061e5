/*
 * Carries the bic, iban and electricity price of a fleet reimbursement request, with the price
 * sent under the name electricity_price_cents_per_kwh.
 */
package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = FleetReimbursementSubmitRequestBodySerializer::class)
data class FleetReimbursementSubmitRequestBody(
    val bic: String,
    val iban: String,
    @SerialName("electricity_price_cents_per_kwh") val electricityPricePerKwh: Double
)

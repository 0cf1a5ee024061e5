/*
 * A serializable holder of bic and iban strings plus an optional electricity price.
 */
package app.charger.model

import kotlinx.serialization.Serializable as e_2

@e_2
data class FleetReimbursementData(
    val bic: String,
    val iban: String,
    val electricityPricePerKwh: Double?,
)

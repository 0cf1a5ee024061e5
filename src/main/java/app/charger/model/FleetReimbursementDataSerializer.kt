/*
 * Carries bank details and an optional per-kWh electricity price for reimbursement, decoded
 * through kotlinx.serialization.
 */
package app.charger.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * bic and iban lack defaults, so decoding fails when either is absent.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.domain.models.ixretra.FleetReimbursementData")
data class FleetReimbursementData(
    val bic: String,
    val iban: String,
    val electricityPricePerKwh: Double?
)

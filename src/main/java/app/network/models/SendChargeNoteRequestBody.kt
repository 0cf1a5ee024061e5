package app.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted JSON fields decode to these defaults, so chargeId 0 and empty provider mean not sent;
 * the three-argument constructor fills valueType.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.SendChargeNoteRequestBody")
data class SendChargeNoteRequestBody(
    val valueType: String = "",
    val value: Double = 0.0,                // this is the actual mileage
    val chargeId: Int = 0,
    val provider: String = "",
) {
    // Builds a note whose value is a mileage
    constructor(value: Double, chargeId: Int, provider: String) : this("mileage", value, chargeId, provider)
}

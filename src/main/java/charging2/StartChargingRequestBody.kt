/*
 * Holds the fields sent to start a charging session; each field has a default, so JSON missing a
 * key still decodes.
 */
package charging2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName sets the descriptor name, so any polymorphic type discriminator uses this
 * qualified name rather than the charging2 package name.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.charging.StartChargingRequestBody")
data class StartChargingRequestBody(
    val id: Int = 0,
    val connectorId: Int = 0,
    val cardId: Int? = null,
    val deviceId: String? = null,
    val v2g: Boolean? = null,
    val stateOfCharge: Int? = null,
    val timeAvailable: String? = null,
    val termsAccepted: Boolean = false,
    val provider: String? = null,
)

package app.auth.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name differs from this package. Both fields decode as empty strings when
 * absent.
 */
@SerialName(
    value = "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.SendDeviceTokenRequestBody",
)
@Serializable
data class SendDeviceTokenRequestBody(
    val deviceToken: String = "",
    val service: String = "",
) {
    // Bodies built in code always name the GCM service; a missing value deserializes as empty
    constructor(deviceToken: String) : this(deviceToken, "GCM")
}

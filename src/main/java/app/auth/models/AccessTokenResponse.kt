/*
 * Holds an access token reply: the serial key "value" fills token, and absent fields default to
 * empty or zero.
 */
package app.auth.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(
    value = "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.AccessTokenResponse",
)
@Serializable
data class AccessTokenResponse(
    @SerialName("value") val token: String = "",
    val exp: Int = 0,
    val expiresAt: Int = 0,
    val expiresIn: Int = 0,
)

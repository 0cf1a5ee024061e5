/*
 * Refresh token reply; serial key "value" maps to token, and missing fields decode as zero or
 * empty.
 */
package app.auth.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(
    value = "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.RefreshTokenResponse",
)
@Serializable
data class RefreshTokenResponse(
    val expiresAt: Int = 0,
    val expiresIn: Int = 0,
    @SerialName("value") val token: String = "",
)

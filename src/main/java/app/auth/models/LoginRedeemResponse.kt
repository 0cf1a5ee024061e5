/*
 * Login-redeem response carrying both an access token and a refresh token.
 */
package app.auth.models

import kotlinx.serialization.Serializable

@Serializable
data class LoginRedeemResponse(
    val accessToken: AccessTokenResponse,
    val refreshToken: RefreshTokenResponse,
) {
    companion object{}
}

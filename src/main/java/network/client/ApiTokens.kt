/*
 * Declares the sign-in calls as suspend functions. loginRedeem and tokenRefresh both return
 * LoginRedeemResponse, so one handler can take a first sign-in and a refresh.
 */
package network.client

import app.auth.models.LoginInitRequest
import app.auth.models.LoginInitResponse
import app.auth.models.LoginRedeemBody
import app.auth.models.LoginRedeemResponse

/** The Tokens backend's sign-in calls, made by ApiTokensImpl. */
interface ApiTokens {
    suspend fun loginInit(body: LoginInitRequest?): LoginInitResponse
    suspend fun loginRedeem(body: LoginRedeemBody?, token: String): LoginRedeemResponse
    suspend fun logout(refreshToken: String)
    suspend fun tokenRefresh(refreshToken: String): LoginRedeemResponse
}

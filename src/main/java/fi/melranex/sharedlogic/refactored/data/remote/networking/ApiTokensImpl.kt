/*
 * Sends authentication requests with POST to relative paths, so the host comes from the injected
 * client's configuration. Login takes two calls, init and then redeem, and refresh returns the
 * same response type as redeem. The redeem, logout and refresh calls each send a token in a Bearer
 * Authorization header.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking

import network.client.ApiTokens
import app.auth.models.LoginInitRequest
import app.auth.models.LoginInitResponse
import app.auth.models.LoginRedeemBody
import app.auth.models.LoginRedeemResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders

internal class ApiTokensImpl(
    private val httpClient: HttpClient,
) : ApiTokens {

    override suspend fun loginInit(body: LoginInitRequest?): LoginInitResponse {
        return httpClient.post("/ev-driver/login/init") {
            setBody(body)
        }.body()
    }

    override suspend fun loginRedeem(body: LoginRedeemBody?, token: String): LoginRedeemResponse {
        return httpClient.post("/ev-driver/login/redeem") {
            header(HttpHeaders.Authorization, "Bearer $token")
            setBody(body)
        }.body()
    }

    override suspend fun logout(refreshToken: String) {
        // The response is never read, so logout returns Unit whatever body the server sends.
        httpClient.post("/logout") {
            header(HttpHeaders.Authorization, "Bearer $refreshToken")
        }
        // we don't care about response body
    }

    override suspend fun tokenRefresh(refreshToken: String): LoginRedeemResponse {
        return httpClient.post("/refresh") {
            // There is no request body, so the refresh token in the header is the only input.
            header(HttpHeaders.Authorization, "Bearer $refreshToken")
        }.body()
    }

}

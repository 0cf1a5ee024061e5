package standin

import app.auth.models.LoginInitRequest
import app.auth.models.LoginRedeemBody
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl

/** An access token of ann's, once she is registered (as [signInFromStart] does), from a sign-in of its own beside the app's. */
fun StandInClients.herToken(): String = runTurningMainLooper {
    val tokens = ApiTokensImpl(client(ApiVersion.Tokens, null))
    val init = tokens.loginInit(LoginInitRequest("ann@example.com", "secret-123", "secret-123"))
    tokens.loginRedeem(LoginRedeemBody(init.availableEMPs.single().sellerId), init.accessToken.token).accessToken.token
}

/** ann's account on the stand-in over [herToken]. */
fun StandInClients.herApi(): ApiV4Impl = ApiV4Impl(client(ApiVersion.Version4, herToken())) { it.toString() }

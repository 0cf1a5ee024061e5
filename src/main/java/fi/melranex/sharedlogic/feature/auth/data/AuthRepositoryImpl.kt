/*
 * Wraps the remote token endpoints and local token storage into one auth repository. Sign-in takes
 * two calls in order: loginInit stores a redeem token, and loginRedeem sends the verification code
 * with that token, then stores the user and refresh tokens. Logout clears the stored tokens and
 * the listed disk keys and emits an UnauthorizedException whether or not the remote call succeeds.
 * The session flow reads back the logout time that saveLogoutTime writes.
 */
package fi.melranex.sharedlogic.feature.auth.data

import app.auth.models.LoginInitRequest
import app.auth.models.LoginInitResponse
import app.auth.models.LoginRedeemBody
import app.auth.models.LoginRedeemResponse
import app.executors.LogoutEvent
import storage.KeyValueStore as ApiService
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.HandledHttpExceptionSource
import app.constant.AnalyticsEvents
import fi.melranex.sharedlogic.feature.auth.domain.AuthRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.reflect.typeOf
import requests.AuthRequests

class AuthRepositoryImpl(
    private val local: AuthLocalDataSource,
    private val authRequests: AuthRequests,
    private val errorReporter: HandledHttpExceptionSource,
    private val diskStore : ApiService
) : AuthRepository {
    // Disk store keys that are cleared on logout
    private val clearedKeys = arrayOf("USER_CARDS",
        "odometerEnabled",
        "odometerLastValue",
        "isExpireCardUiShowed",
        "Me",
        "V2gReadyBy",
        "V2gDesiredCharge",
        "UserDismissedIsAboutToExpireCard",
        "isAboutToExpireCardUiShowed",
        "V2gReadyBy",
        "emailAddress",
        "isNoCardUiShowed",
        "IsDefaultViewPublicOrPrivate",
        "readServiceDescription")

    /** Sign-in settings of this run: guestAccessTime is when guest use was last granted. */
    val settings = Settings()

    /**
     * Holds one AtomicLong per repository instance, so coroutines on different threads can read
     * and update it without extra locking.
     */
    class Settings {
        // AtomicLong() starts at 0 until something sets it.
        val guestAccessTime = java.util.concurrent.atomic.AtomicLong()
    }

    val userToken = local.userToken
    override val tokens = local.tokens
    override val bearerToken = local.userToken

    override suspend fun loginInit(email: String, password: String, passwordConfirmation: String): LoginInitResponse {
        // The cast throws ClassCastException if authRequests.apiTokens is any other
        // implementation; loginRedeem, logout and refresh use the same cast.
        val response = (authRequests.apiTokens as ApiTokensImpl)
            .loginInit(
                LoginInitRequest(
                    email = email,
                    password = password,
                    passwordConfirmation = passwordConfirmation
                )
            )

        // loginRedeem reads this stored token, so loginInit must complete first.
        local.saveRedeemToken(response.accessToken.token)

        return response
    }

    override suspend fun loginRedeem(verificationCode: Int): LoginRedeemResponse {
        // first() takes the currently stored redeem token rather than waiting for a later one.
        val loginInitToken = local.redeemToken.first()
        val response = (authRequests.apiTokens as ApiTokensImpl).loginRedeem(
            body = LoginRedeemBody(verificationCode),
            token = loginInitToken
        )

        local.saveUserToken(response.accessToken.token)
        local.saveRefreshToken(response.refreshToken.token)
        // The redeem token is cleared only after both new tokens are stored.
        local.saveRedeemToken("")

        return response
    }

    override suspend fun logout(event : LogoutEvent) {
        // If the remote logout throws, the catch block does the same local cleanup and emission,
        // then rethrows, so local state is cleared either way and the caller still sees the
        // failure.
        try {
            val token = local.refreshToken.first()
            (authRequests.apiTokens as ApiTokensImpl)
                .logout(refreshToken = token)
        }catch (e: Throwable) {
            local.clearTokens()
            clearedKeys.forEach {
                diskStore.putValue(it, null)
            }
            errorReporter.emitError(UnauthorizedException(reason = event))
            throw e
        }
        local.clearTokens()
        clearedKeys.forEach {
            diskStore.putValue(it, null)
        }
        errorReporter.emitError(UnauthorizedException(reason = event))
    }

    override suspend fun refresh() {
        val refreshToken = local.refreshToken.first()
        // If tokenRefresh throws, neither save runs and the old tokens stay stored.
        val newTokens = (authRequests.apiTokens as ApiTokensImpl).tokenRefresh(refreshToken = refreshToken)

        local.saveRefreshToken(newTokens.refreshToken.token)
        local.saveUserToken(newTokens.accessToken.token)
    }

    /* Reports the error again, tagged with the failed token refresh analytics event */
    override suspend fun reportFailedRefresh(e: HandledHttpException) = errorReporter.emitError(e.copy(
        analyticsEvent = AnalyticsEvents.failedToRefreshToken
    ))

    /**
     * Writes under "LogoutTime", the key that getSessionFlow observes.
     */
    override suspend fun saveLogoutTime(time: Long) = diskStore.putValue("LogoutTime", time)

    /**
     * A missing value maps to 0L, so collectors see 0 until saveLogoutTime has run.
     */
    override fun getSessionFlow() = diskStore.observe<Long>("LogoutTime", typeOf<Long>()).map { it ?: 0L }
}

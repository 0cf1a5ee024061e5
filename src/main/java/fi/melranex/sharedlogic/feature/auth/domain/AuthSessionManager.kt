/*
 * Lets only one token refresh run at a time, using loadingState as a flag that refresh claims and
 * that token readers wait on. A refresh first reads the stored tokens and logs out at once if the
 * refresh token is null or blank. Otherwise it claims the flag and refreshes only while the user
 * is logged in. An unauthorized HTTP error leads to logout, while other HTTP errors are reported
 * and rethrown.
 */
package fi.melranex.sharedlogic.feature.auth.domain

import fi.melranex.sharedlogic.api.model.HandledHttpException
import http.ApiErrorCodes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

class AuthSessionManager(
    private val authRepository: AuthRepository,
    private val logoutUseCase: RequestLogout,
    private val isLoggedInUseCase: RetrieveIsLoggedIn,
) {
    /**
     * True while a refresh holds the flag; compareAndSet in refresh claims it and the finally
     * block always releases it.
     */
    val loadingState = MutableStateFlow(false)

    // Holds each value back until a running refresh has finished.
    fun retrieveTokens() = authRepository.tokens.mapLatest { tokens ->
        loadingState.filter { !it }.first()
        tokens
    }

    suspend fun refresh() {
        val tokens = authRepository.tokens.first()
        val isTokenEmpty = tokens?.refreshToken.isNullOrBlank()

        if (isTokenEmpty) {
            logoutUseCase(LogoutEvents.DEFAULT)
            return
        }

        // Loops because another caller may claim the flag between the wait ending and the next
        // compareAndSet.
        while (!loadingState.compareAndSet(false, true)) {
            loadingState.filter { !it }.first()
        }

        try {
            if (isLoggedInUseCase.isLoggedIn().first()) {
                authRepository.refresh()
            }
        } catch (e: HandledHttpException) {
            val shouldLogout = e.statusCode == ApiErrorCodes.UNAUTHORIZED.code

            if (shouldLogout) {
                // Reads the tokens captured at the start of refresh, not any tokens the failed
                // call produced.
                val isLoggedInUseCase = tokens?.refreshToken.isNullOrBlank().not()
                val event = if (isLoggedInUseCase) {
                    SessionErrorCodes.TOKEN_EXPIRED
                } else {
                    LogoutEvents.DEFAULT
                }
                logoutUseCase(event)
            } else {
                authRepository.reportFailedRefresh(e)
                throw e
            }
        } finally {
            loadingState.value = false
        }
    }
}

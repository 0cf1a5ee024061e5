/*
 * Starts a session-expired logout when no tokens are given; cancellation is rethrown so the
 * coroutine still cancels, while other logout errors are dropped.
 */
package fi.melranex.sharedlogic.feature.auth.domain

import kotlin.coroutines.cancellation.CancellationException

class RetrieveTokens(private val requestLogout: RequestLogout) {
    suspend operator fun invoke(tokens: AuthTokens?) {
        if (tokens == null) {
            try {
                requestLogout()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                // Logout failures are ignored
            }
        }
    }
}

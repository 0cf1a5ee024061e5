/*
 * Logs out with at most one run at a time per instance: callers wait on a shared flag, then, only
 * when logged in, either delete the remote push token for user reasons or store the logout time,
 * then log out through the repository, swallowing each step's failure.
 */
package fi.melranex.sharedlogic.feature.auth.domain

import app.executors.LogoutEvent
import app.ui.helpers.DebugLog
import fi.melranex.sharedlogic.feature.firebase.domain.DeleteRemoteFirebaseToken as DeleteFirebaseToken
import java.util.Date
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first

class RequestLogout(
    private val authRepository: AuthRepository,
    private val deleteFirebaseToken: DeleteFirebaseToken,
    private val isLoggedIn: RetrieveIsLoggedIn,
    private val sessionValidator: SessionValidator,
) {
    /**
     * True while a logout runs.
     */
    private val loggingOut = MutableStateFlow(false)

    suspend operator fun invoke(reason: LogoutEvent = LogoutReasons.SESSION_EXPIRED) {
        coroutineScope<Unit> {
            // Wait until a logout already in progress has finished, then claim the flag atomically
            // so that concurrent callers suspend at the wait until this call finishes.
            while (!loggingOut.compareAndSet(false, true)) {
                // Looped because another waiter may claim the flag first.
                loggingOut.filterNot { it }.first()
            }
            try {
                // Reads only the current login state; when logged out nothing runs.
                if (isLoggedIn().first()) {
                    // Every other reason, including the default SESSION_EXPIRED, stores the logout
                    // time instead.
                    if (reason == LogoutReasons.USER_REQUEST || reason == LogoutReasons.USER) {
                        runCatching {
                            logger.logDebug("User requested logout. Delete token.")
                            deleteFirebaseToken()
                        }
                    } else {
                        runCatching {
                            sessionValidator.authRepository.saveLogoutTime(Date().time)
                        }
                    }
                    runCatching {
                        authRepository.logout(reason)
                    }
                }
            } finally {
                // Reset in finally, so a failure or cancellation still wakes waiting callers.
                loggingOut.value = false
            }
        }
    }

    /** The logout that a user asks for. */
    suspend fun logout() = invoke(LogoutReasons.USER)

    private companion object {
        val logger = DebugLog
    }
}

/*
 * Judges a session valid when the stored last-activity time is positive and under seven days old;
 * activity eight days ago, or a zero time, gives false.
 */
package fi.melranex.sharedlogic.feature.auth.domain

import java.util.Date
import kotlinx.coroutines.flow.first

class SessionValidator(val authRepository: AuthRepository) {
    suspend fun isSessionValid(): Boolean {
        val lastActivityTime = authRepository.getSessionFlow().first()
        val sessionDuration = Date().time - lastActivityTime
        val sessionTimeout =
            7 * 24 * 60 * 60 * 1000L // 7 days in milliseconds

        return sessionDuration < sessionTimeout && lastActivityTime > 0
    }
}

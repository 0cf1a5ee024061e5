/*
 * Three objects that alias logout events. LogoutReasons maps three names to UserLogout and one to
 * SessionInvalid.
 */
package fi.melranex.sharedlogic.feature.auth.domain

import app.executors.LogoutEvent
import session.MissingRefreshToken
import session.SessionInvalid
import session.UserLogout

/** The logout events under the names that the logout callers use. */
object LogoutReasons {
    @JvmField val USER: LogoutEvent = UserLogout
    @JvmField val USER_REQUEST: LogoutEvent = UserLogout
    @JvmField val DEFAULT_REASON: LogoutEvent = UserLogout
    @JvmField val SESSION_EXPIRED: LogoutEvent = SessionInvalid
}

/**
 * This DEFAULT is MissingRefreshToken, which differs from LogoutReasons.DEFAULT_REASON.
 */
object LogoutEvents {
    val DEFAULT: LogoutEvent = MissingRefreshToken
}

object SessionErrorCodes {
    val TOKEN_EXPIRED: LogoutEvent = SessionInvalid
}

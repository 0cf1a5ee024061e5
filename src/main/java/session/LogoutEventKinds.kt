package session

import app.executors.LogoutEvent

/** The user logged out. */
object UserLogout : LogoutEvent()

/** The server refused the refresh token. */
object SessionInvalid : LogoutEvent()

/** No refresh token was stored. */
object MissingRefreshToken : LogoutEvent()

/*
 * Carries the LogoutEvent behind an unauthorized state as an IllegalStateException.
 */
package fi.melranex.sharedlogic.feature.auth.data

import app.executors.LogoutEvent

internal data class UnauthorizedException(val reason: LogoutEvent) : IllegalStateException()

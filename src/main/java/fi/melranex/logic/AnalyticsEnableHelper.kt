/*
 * Turns failures that force a logout into analytics events, and logs an event each time the auth
 * session's token stream yields a non-null access token. Both flows start in init on the delegated
 * CoroutineLauncher, so collection begins as soon as the helper is constructed. There are no
 * public methods to call.
 */
package fi.melranex.logic

import eventlog.logEvent
import fi.melranex.core.util.transformLatest
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.auth.data.UnauthorizedException
import fi.melranex.sharedlogic.feature.auth.domain.AuthSessionManager
import fi.melranex.sharedlogic.refactored.data.remote.networking.HandledHttpExceptionSource
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import app.constant.AnalyticsEvents
import kotlinx.coroutines.flow.filterNot
import session.MissingRefreshToken
import session.SessionInvalid
import session.UserLogout
import analytics.AnalyticsTrackerWrapper

internal class AnalyticsEnableHelper(
    private val analytics: AnalyticsTrackerWrapper,
    logoutNetworkingErrors: HandledHttpExceptionSource,
    authSessionManager: AuthSessionManager,
) : CoroutineLauncher by createFlowsHandler() {

    init {
        logoutNetworkingErrors.errorFlow.launchDefault {
            // This is a statement when, so error values of any other type pass through without
            // logging anything.
            when (it) {
                is HandledHttpException -> {
                    // Errors that carry no analytics event are dropped; only this one emission is
                    // skipped, and collection continues.
                    val analyticsEvent = it.analyticsEvent ?: return@launchDefault
                    // All four fields go into one comma-separated "message" value, for example
                    // "E12, 401, Unauthorized, /profile".
                    val map = mapOf(
                        "message" to "${it.errorCode}, ${it.statusCode}, ${it.apiMessage}, ${it.url}",
                    )
                    analytics.logEvent(analyticsEvent, map)
                }

                is UnauthorizedException -> when (it.reason) {
                    SessionInvalid -> analytics.logEvent(AnalyticsEvents.forceLogOutRefreshTokenInvalid, emptyMap())
                    MissingRefreshToken -> analytics.logEvent(AnalyticsEvents.forceLogOutMissingRefreshToken, emptyMap())
                    UserLogout -> {
                        // No event is tracked for this reason.
                    }
                }
            }
        }

        // Emissions mapped to a null access token, such as a cleared session, are filtered out so
        // they never count as a renewal.
        authSessionManager.retrieveTokens()
            .transformLatest { it?.accessToken }
            .filterNot { it == null }
            .launchDefault {
                analytics.logEvent(AnalyticsEvents.accessTokenRenewed, emptyMap())
            }
    }
}

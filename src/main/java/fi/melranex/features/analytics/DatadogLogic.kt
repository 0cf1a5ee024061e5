/*
 * Mirrors the signed-in user and the analytics consent into the Datadog SDK. On construction it
 * starts two collectors through the delegated coroutine launcher: each user emission replaces
 * Datadog's user info, and each consent emission sets the tracking consent. Datadog must already
 * be initialized before construction.
 */
package fi.melranex.features.analytics

import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import reporting.EventReporter as FlowsFacade
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import ralnonor.UserDataResponse
import app.ui.helpers.DebugLog
import app.telemetry.DatadogController

class DatadogLogic(
    datadogController: DatadogController,
    retrieveUser: RetrieveUser,
    consentStream: AnalyticsConsentStream,
) : FlowsFacade, CoroutineLauncher by createFlowsHandler() {
    companion object {
        val LOGGER = DebugLog("DatadogLogic")
    }

    init {
        // Construction throws IllegalArgumentException when Datadog is not initialized, because
        // both collectors call Datadog.getInstance().
        require(Datadog.isInitialized())

        // A null user emission passes a null id, so no user id is attached.
        retrieveUser.observeUser().launchDefault { userInfo: UserDataResponse? ->
            LOGGER.log("setUserInfo: ${userInfo?.id}")
            Datadog.getInstance()
                .setUserInfo(
                    id = userInfo?.id?.toString(), // only the id is sent; name and email stay empty
                    name = null,
                    email = null,
                    extraInfo = emptyMap(),
                )
        }

        consentStream.observeConsentGranted().launchDefault {
            val consent =
                if (it) {
                    TrackingConsent.GRANTED
                } else {
                    TrackingConsent.NOT_GRANTED
                }
            Datadog.getInstance()
                .setTrackingConsent(consent)
            LOGGER.log("setTrackingConsent: $consent")
        }
    }
}

/*
 * Logs the editEmailClicked analytics event and then navigates, in that order. The navigation uses
 * an argument-less action with the fromBottom builder.
 */
package fi.melranex.features.profile.account

import analytics.logEvent
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import app.constant.AnalyticsEvents
import app.navigation.fromBottom

fun EditAccountInnerViewModel.editEmail() {
    launchJob {
        logEvent(analyticsTracker, AnalyticsEvents.editEmailClicked)
        attachable.navigateWithBuilder(DialogIconResource(2131361892), ::fromBottom)
    }
}

package fi.melranex.features.profile.account

import analytics.trackEvent
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import app.constant.AnalyticsEvents
import kotlinx.coroutines.launch
import app.navigation.fromBottom

fun EditAccountInnerViewModel.editEmail() {
    launch {
        // The click is tracked before the bottom-sheet dialog opens.
        repository.trackEvent(AnalyticsEvents.editEmailClicked)
        attachable.navigateWithBuilder(DialogIconResource(2131361892), ::fromBottom)
    }
}

package fi.melranex.refactor.registration.close

import analytics.AnalyticsTracker
import app.coroutines.BaseViewModel
import fi.melranex.R
import fi.melranex.refactor.ui.attachable.AttachableNavigator
import app.constant.AnalyticsEvents
import kotlinx.coroutines.launch
import tracking.logEvent

/**
 * ViewModel for the cancel confirmation dialog.
 */
class RegistrationCloseViewModel(
    private val analytics: AnalyticsTracker,
    private val navigator: AttachableNavigator,
    private val args: RegistrationCloseArgs,
) : BaseViewModel(0) {

    fun cancel() {
        launch {
            navigator.navigateUp()
        }
    }

    /**
     * Logs the quit event with the step name from args before leaving. The pop is inclusive, so
     * the destination itself is removed too.
     */
    fun closeRegistration() {
        launch {
            val screenName = args.screenName
            analytics.logEvent(
                AnalyticsEvents.quitRegistration,
                mapOf("registration_step" to screenName),
            )
            navigator.popBackStack(R.id.action_close_registration, true)
        }
    }
}

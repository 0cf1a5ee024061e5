package fi.melranex.refactor.registration.close

import analytics.AnalyticsTrackerWrapper
import androidx.lifecycle.SavedStateHandle
import app.coroutines.BaseViewModel
import app.dialog.registration.RegistrationCloseDialogFragmentArgs
import fi.melranex.R
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import app.constant.AnalyticsEvents
import eventlog.logEvent

/**
 * ViewModel for the cancel confirmation dialog.
 */
class RegistrationCloseViewModel(
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTrackerWrapper,
    private val navigator: NavigationViewModel,
) : BaseViewModel(0) {

    /** The dialog's screenName argument; without it the view model is not built. */
    private val args = RegistrationCloseDialogFragmentArgs(
        savedStateHandle.get<String>("screenName")
            ?: throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
    )

    fun cancel() {
        launchJob {
            navigator.navigateUp()
        }
    }

    /**
     * Logs the quit event with the step name from args before leaving. The pop is inclusive, so
     * the destination itself is removed too, and the registration's screen closes under the login
     * screen that the action opens (starting an activity does not end the one it starts from).
     */
    fun closeRegistration() {
        launchJob {
            val screenName = args.screenName
            analytics.logEvent(
                AnalyticsEvents.quitRegistration,
                mapOf("registration_step" to screenName),
            )
            navigator.navigateToAction(R.id.action_close_registration, true)
            navigator.pushPermissionModel.awaitAttached().finish()
        }
    }
}

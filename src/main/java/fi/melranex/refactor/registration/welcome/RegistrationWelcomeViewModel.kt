/*
 * Turns the welcome screen's three choices into a logged analytics event plus a navigation through
 * the shared NavigationViewModel, each inside its own launchJob. Every navigation wraps a
 * destination or action id in a DialogIconResource, which carries the id with no arguments. On
 * init, only the args' popBackStack flag decides whether the screen navigates away at once.
 */
package fi.melranex.refactor.registration.welcome

import fi.melranex.R
import analytics.AnalyticsTrackerWrapper
import app.nav2.NavWrapper
import app.nav2.PopVariant
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl
import fi.melranex.sharedlogic.feature.auth.domain.SessionValidator
import app.constant.AnalyticsEvents
import java.util.Date
import analytics.logEvent
import app.coroutines.BaseViewModel
import app.ui.welcome.RegistrationWelcomeArgs

class RegistrationWelcomeViewModel(
    private val navigator: AnalyticsTrackerWrapper,
    private val authRepository: SessionValidator,
    private val attachable: NavigationViewModel,
    private val args: RegistrationWelcomeArgs,
) : BaseViewModel(0) {

    override fun onInit() {
        // When the args ask for it (directlyToRegister), this screen gives way to the registration
        // steps as soon as it is created.
        launchJob {
            if (args.popBackStack)
                attachable.navigateWithoutArgs(DialogIconResource(R.id.action_to_previous_page))
        }
    }

    /**
     * Like the other actions, this logs its event through navigator before the navigation call in
     * the same job.
     */
    fun login() = launchJob {
        logEvent(navigator, AnalyticsEvents.loginWelcome)
        attachable.navigateWithoutArgs(DialogIconResource(R.id.nav_graph_login))
    }

    fun startRegistrationProcess() = launchJob {
        logEvent(navigator, AnalyticsEvents.registerWelcome)
        attachable.navigateWithoutArgs(DialogIconResource(R.id.action_registration_to_initial))
    }

    fun continueAsGuest() = launchJob {
        // Guest access stores Date().time, milliseconds since the epoch, through a cast to
        // AuthRepositoryImpl, which throws if authRepository wraps another implementation;
        // navigation to welcomeFragment follows only after that store.
        logEvent(navigator, AnalyticsEvents.guestWelcome)
        // Remember when guest access was granted
        val time = Date().time
        (authRepository.authRepository as AuthRepositoryImpl).settings.guestAccessTime.set(time)
        attachable.navigateAll(
            NavWrapper(DialogIconResource(R.id.welcomeFragment)),
            PopVariant.DEFAULT
        )
    }
}

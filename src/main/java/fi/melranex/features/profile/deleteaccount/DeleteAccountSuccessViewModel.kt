/*
 * Handles the commands on the deleted-account screen, each run in its own launchJob. The close
 * command closes the current screen. The redirect command awaits logout and then navigates to
 * registration with PopVariant.DEFAULT.
 */
package fi.melranex.features.profile.deleteaccount

import app.ui.args.GlobalRegistrationAction
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.account.domain.DeleteAccountError
import fi.melranex.sharedlogic.feature.auth.domain.RequestLogout as AuthManager
import logging.Logger
import app.nav2.NavWrapper
import app.nav2.PopVariant
import app.coroutines.BaseViewModel

class DeleteAccountSuccessViewModel(
    private val authService: AuthManager,
    private val uiHost: NavigationViewModel
) : BaseViewModel(0) {

    private suspend fun logout() {
        try {
            authService.logout()
        } catch (error: DeleteAccountError.InvalidPass) {
            Logger.log("Logout failed: $error")
        }
    }

    // region Commands

    fun close() {
        launchJob {
            uiHost.closeCurrentNow()
        }
    }

    fun redirectToRegistration() {
        launchJob {
            // logout suspends until it finishes, so navigation starts only after logout has
            // completed or its InvalidPass error has been logged.
            logout()
            val registrationNavigationAction = NavWrapper(GlobalRegistrationAction(false))
            uiHost.navigateAll(PopVariant.DEFAULT, registrationNavigationAction)
        }
    }

    // endregion
}

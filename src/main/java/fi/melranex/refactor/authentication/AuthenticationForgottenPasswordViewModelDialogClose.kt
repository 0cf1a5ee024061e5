/*
 * Closes the current screen on any dialog event; the event's content is never read.
 */
package fi.melranex.refactor.authentication

import app.flow3.DialogEvent

internal class AuthenticationForgottenPasswordViewModelDialogClose(private val viewModel: AuthenticationForgottenPasswordViewModel) {

    suspend operator fun invoke(action: DialogEvent) {
        viewModel.navigationHandler.closeCurrentNow()
    }
}

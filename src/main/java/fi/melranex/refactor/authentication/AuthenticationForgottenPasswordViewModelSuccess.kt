/*
 * Completes the reset flow. It starts collecting dialog dismissals, and each one closes the
 * screen. It then fills the completion dialog with a title and a message naming the email.
 */
package fi.melranex.refactor.authentication

import fi.melranex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import app.flow.core.FlowUtils

internal class AuthenticationForgottenPasswordViewModelSuccess(
    private val viewModel: AuthenticationForgottenPasswordViewModel,
    private val email: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Dismissals are collected in the caller's scope, so collection lasts as long as that
        // scope.
        FlowUtils.onEach(
            { AuthenticationForgottenPasswordViewModelDialogClose(viewModel)(it) },
            viewModel.dialogs.dismissFlow
        ).launchIn(scope)

        val resources = viewModel.resources
        val title = resources.getResourceString(R.string.password_reset_screen_toast)
        // The email goes into the description string's format placeholder.
        val message = resources.getResourceString(R.string.password_reset_screen_description_placeholder).format(email)
        viewModel.dialogs.completeWithAnimation(title = title, subtitle = message, immediate = true)
    }
}

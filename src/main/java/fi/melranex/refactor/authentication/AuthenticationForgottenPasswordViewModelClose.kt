/*
 * Closes the current forgotten-password destination at once through the view model's navigation
 * handler.
 */
package fi.melranex.refactor.authentication

internal class AuthenticationForgottenPasswordViewModelClose(private val viewModel: AuthenticationForgottenPasswordViewModel) {

    suspend operator fun invoke() {
        viewModel.navigationHandler.closeCurrentNow()
    }
}

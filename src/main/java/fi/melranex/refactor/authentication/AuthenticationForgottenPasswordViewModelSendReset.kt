/*
 * Sends a password-reset request for the entered email. It first shows a dialog, then picks one of
 * two backends from a boolean resource. On success it hands off to the success step. Otherwise it
 * reports the error through the view model.
 */
package fi.melranex.refactor.authentication

import dialog.DialogFactory
import fi.melranex.R
import fi.melranex.sharedlogic.api.model.HandledHttpException
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.auth.models.PasswordResetRequestBody

internal class AuthenticationForgottenPasswordViewModelSendReset(private val viewModel: AuthenticationForgottenPasswordViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        // With no email entered, nothing is shown or sent.
        val email = viewModel.mutableEmailFlow.value ?: return
        viewModel.navigationHandler.navigateWithoutArgs(DialogFactory.dialogDestination(viewModel))

        // Language part of the device locale tag, cut to its first two characters
        var languageCode = Locale.getDefault().toLanguageTag()
        // For example, "en-US" becomes "en"; a tag of two characters or fewer is kept as it is.
        if (languageCode.length > 2) {
            languageCode = languageCode.slice(0..1)
        }

        try {
            val isMeet = viewModel.resources.getBoolean(R.bool.use_meet_backend)
            if (isMeet) {
                viewModel.authRepository.api.newPasswordReset(PasswordResetRequestBody(email, languageCode))
            } else {
                viewModel.resetRepository.api.passwordReset(PasswordResetRequestBody(email, languageCode))
            }

            // coroutineScope suspends until every coroutine the success step launches has
            // finished, including its dismiss-flow collector.
            coroutineScope {
                AuthenticationForgottenPasswordViewModelSuccess(viewModel, email)(this)
            }
        } catch (handledHttpException: HandledHttpException) {
            viewModel.handleError(handledHttpException)
        } catch (exception: Exception) {
            // Cancellation is rethrown so it is not turned into the generic error message.
            if (exception is CancellationException) throw exception
            val resources = viewModel.resources
            viewModel.handleError(HandledHttpException(resources.getResourceString(R.string.generic_error_message)))
        }
    }
}

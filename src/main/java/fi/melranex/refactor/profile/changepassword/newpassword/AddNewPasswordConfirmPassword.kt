/*
 * Submits a password change. It shows a dialog, marks the flow Complete and submitting, and passes
 * the current and new password values to the change-password use case. On success it shows a saved
 * message and closes the container. Failures are told apart by exception type: a failed relogin
 * logs an analytics event and closes the flow, while the other failures show an error dialog. The
 * wrapper class at the end exposes run as a suspend lambda over a CoroutineScope.
 */
package fi.melranex.refactor.profile.changepassword.newpassword

import dialog.DialogFactory
import fi.melranex.refactor.profile.changepassword.ChangePasswordUiContract
import fi.melranex.sharedlogic.feature.account.domain.RequestChangePassword
import app.constant.AnalyticsEvents
import eventlog.logEvent
import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AddNewPasswordConfirmPassword(private val viewModel: AddNewPasswordViewModel) {

    suspend fun run() {

        try {
            try {
                val dialog = DialogFactory.create(viewModel)

                viewModel.navigation.navigateWithoutArgs(dialog)

                // The step becomes Complete and isSubmitting becomes true before the request is
                // sent, so both already hold while the use case suspends.
                viewModel.containerViewModel.step.value = ChangePasswordUiContract.ChangePasswordStep.Complete
                viewModel.isSubmitting.value = true

                viewModel.passwordError.value = false
                val oldPassword = viewModel.currentPassword.value
                val newPassword = viewModel.newPassword.value

                // Suspends until the use case returns. Any exception skips the success message and
                // close below and goes to the first matching catch.
                viewModel.changePasswordUseCase.changePassword(oldPassword, newPassword)

                viewModel.loadingDialog.completeWithAnimation(viewModel.resources.getResourceString(R.string.new_password_saved))
                viewModel.containerViewModel.close()
            } catch (e: RequestChangePassword.Failure.ReloginFailed) {
                viewModel.loadingDialog.closeAndJoin()
                viewModel.analytics.logEvent(AnalyticsEvents.passwordChangeTokenRenewFailed, emptyMap())
                viewModel.containerViewModel.close()
            } catch (e: RequestChangePassword.Failure.SamePassword) {
                viewModel.loadingDialog.closeAndJoin()
                viewModel.showError(2132017685)
            } catch (e: Throwable) {
                // Throwable is caught last so the two specific failures above reach their own
                // branches first. Every catch closes the loading dialog with closeAndJoin before
                // its follow-up.
                viewModel.loadingDialog.closeAndJoin()
                viewModel.showError(R.string.error_saving_password)
            }
        } finally {
            // Runs on every exit path, so close is called here even after a catch has already
            // called closeAndJoin.
            viewModel.loadingDialog.close()
            viewModel.isSubmitting.value = false
        }
    }
}

/** Opens the "FailedChangePassword" dialog with the given message. */
internal suspend fun AddNewPasswordViewModel.showError(messageId: Int) = navigationViewModel.showDialog(
    commonDialog(requestCode = "FailedChangePassword", titleResId = 2132017645, messageResId = messageId),
)

/** The coroutine body that AddNewPasswordViewModel.confirmPassword launches, under the name it builds it by. */
internal class `AddNewPasswordViewModel$confirmPassword$1`(viewModel: AddNewPasswordViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    private val confirm = AddNewPasswordConfirmPassword(viewModel)
    // The scope argument is ignored, and each call delegates to the one run helper built for this
    // instance.
    override suspend fun invoke(scope: CoroutineScope) = confirm.run()
}

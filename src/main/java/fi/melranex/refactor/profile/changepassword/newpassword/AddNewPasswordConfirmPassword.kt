package fi.melranex.refactor.profile.changepassword.newpassword

import dialog.DialogFactory
import fi.melranex.refactor.profile.changepassword.ChangePasswordUiContract
import fi.melranex.sharedlogic.feature.account.domain.RequestChangePassword
import app.constant.AnalyticsEvents
import tracking.logEvent

class AddNewPasswordConfirmPassword(private val viewModel: AddNewPasswordViewModel) {

    /**
     * Submits the change. The finally block always closes the loading dialog and clears
     * isSubmitting, whatever the outcome.
     */
    suspend fun run() {

        try {
            try {
                val dialog = DialogFactory.create(viewModel)

                viewModel.navigation.navigateWithoutArgs(dialog)

                // The step becomes Complete before the request runs, while the dialog is showing.
                viewModel.containerViewModel.step.value = ChangePasswordUiContract.ChangePasswordStep.Complete
                viewModel.isSubmitting.value = true

                // Clears any error left from an earlier attempt before resubmitting.
                viewModel.passwordError.value = false
                val oldPassword = viewModel.currentPassword.value
                val newPassword = viewModel.newPassword.value

                viewModel.changePasswordUseCase.changePassword(oldPassword, newPassword)

                viewModel.loadingDialog.completeWithAnimation(viewModel.resources.getResourceString(R.string.new_password_saved))
                viewModel.containerViewModel.restart()
            } catch (e: RequestChangePassword.Failure.ReloginFailed) {
                viewModel.loadingDialog.closeAndJoin()
                viewModel.analytics.logEvent(AnalyticsEvents.passwordChangeTokenRenewFailed)
                viewModel.containerViewModel.restart()
            } catch (e: RequestChangePassword.Failure.SamePassword) {
                viewModel.loadingDialog.closeAndJoin()
                viewModel.showError(2132017685)
            } catch (e: Throwable) {
                viewModel.loadingDialog.closeAndJoin()
                viewModel.showError(R.string.error_saving_password)
            }
        } finally {
            viewModel.loadingDialog.close()
            viewModel.isSubmitting.value = false
        }
    }
}

package fi.melranex.features.profile.account

import app.account.ui.EditAccountToForgottenPasswordAction

class ForgotPasswordLambda(
    private val viewModel: EditAccountViewModel
) {
    /**
     * Opens the forgotten-password screen, with no arguments passed.
     */
    suspend operator fun invoke() {
        viewModel.attachableUi.navigateWithoutArgs(EditAccountToForgottenPasswordAction())
    }
}

/** The email change's password step opens the forgotten-password screen through [ForgotPasswordLambda]. */
fun EditAccountViewModel.forgotPassword() = launchJob { ForgotPasswordLambda(this@forgotPassword)() }

package fi.melranex.refactor.profile.changepassword

import forgotpassword.ForgotPasswordModel

private suspend fun openForgotPassword(viewModel: ChangePasswordContainerViewModel) {
    // A new ForgotPasswordModel is passed on each call.
    viewModel.navigationViewModel.navigateWithoutArgs(ForgotPasswordModel())
}

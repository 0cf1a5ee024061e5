package fi.melranex.refactor.profile.changepassword

private suspend fun close(viewModel: ChangePasswordContainerViewModel) {
    // Delegates to the shared navigation view model.
    viewModel.navigationViewModel.closeCurrentNow()
}

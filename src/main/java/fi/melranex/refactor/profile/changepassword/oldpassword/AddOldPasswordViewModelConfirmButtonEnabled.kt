package fi.melranex.refactor.profile.changepassword.oldpassword

internal suspend fun AddOldPasswordViewModel.confirmButtonEnabled(
    passwordValue: String,
    isBusy: Boolean,
    errorMessage: String,
    isChecking: Boolean,
): Boolean {
    // Enabled only with a non-empty password, no request running, no error, and no unedited
    // failure.
    return passwordValue.isNotEmpty() && !isBusy && errorMessage.isEmpty() && !isChecking
}

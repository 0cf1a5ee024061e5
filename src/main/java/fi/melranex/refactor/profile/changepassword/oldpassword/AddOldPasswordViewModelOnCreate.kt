package fi.melranex.refactor.profile.changepassword.oldpassword

internal suspend fun AddOldPasswordViewModel.onOldPasswordChanged(password: String) {
    // Any edit clears the error and the post-failure block, allowing another confirm.
    errorMessage.value = ""
    isChecking.value = false
}

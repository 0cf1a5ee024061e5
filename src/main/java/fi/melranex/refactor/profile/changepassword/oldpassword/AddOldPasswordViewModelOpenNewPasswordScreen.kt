package fi.melranex.refactor.profile.changepassword.oldpassword

import app.password.ToAddNewPasswordFragment
import kotlinx.coroutines.launch

internal fun AddOldPasswordViewModel.openNewPasswordScreen() {
    // Navigation is launched separately; the verified old password is passed to the next screen.
    launch {
        navigationViewModel.navigateWithoutArgs(
            ToAddNewPasswordFragment(oldPassword.value),
        )
    }
}

/*
 * Opens the new-password screen from a launched job and passes the verified old password along.
 */
package fi.melranex.refactor.profile.changepassword.oldpassword

import app.password.ToAddNewPasswordFragment

internal fun AddOldPasswordViewModel.openNewPasswordScreen() {
    launchJob {
        navigationViewModel.navigateWithoutArgs(
            ToAddNewPasswordFragment(password.value),
        )
    }
}

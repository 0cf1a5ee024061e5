/*
 * Checks the old password and reacts to the result. On success it moves to the new-password
 * screen. A wrong password sets an inline error, and any other exception opens an error dialog.
 * isBusy stays true for the whole call and is cleared in finally, whatever the outcome.
 */
package fi.melranex.refactor.profile.changepassword.oldpassword

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.sharedlogic.feature.account.domain.RequestVerifyPassword
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun AddOldPasswordViewModel.confirmOldPassword() {
    try {
        try {
            isBusy.value = true
            isChecking.value = false
            requestVerifyPassword.verifyPassword(password.value)
            openNewPasswordScreen()
        } catch (pass: RequestVerifyPassword.Failure.InvalidPass) {
            errorMessage.value =
                brandResources.getString(R.string.old_password_verification_failed)
            // This keeps the confirm button disabled until the password is edited, because
            // onOldPasswordChanged clears both this flag and the error.
            isChecking.value = true
        } catch (e: Exception) {
            navigationViewModel.navigateWithoutArgs(
                commonDialog(
                    requestCode = "FailedChangePassword",
                    titleResId = R.string.alert_error,
                    messageResId = R.string.failed_change_password,
                ),
            )
            isChecking.value = true
        }
    } finally {
        isBusy.value = false
    }
}

/** The coroutine body that AddOldPasswordViewModel.confirmPassword launches, under the name it builds it by. */
internal class `AddOldPasswordViewModel$confirmPassword$1`(private val viewModel: AddOldPasswordViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.confirmOldPassword()
}

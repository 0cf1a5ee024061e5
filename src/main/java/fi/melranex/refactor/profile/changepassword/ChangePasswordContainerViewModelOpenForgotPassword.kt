/*
 * Sends the change-password flow to the forgotten-password screen through the shared navigation
 * view model, with no arguments.
 */
package fi.melranex.refactor.profile.changepassword

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.account.ui.EditAccountToForgottenPasswordAction as ForgotPasswordModel

private suspend fun openForgotPassword(viewModel: ChangePasswordContainerViewModel) {
    viewModel.navigationViewModel.navigateWithoutArgs(ForgotPasswordModel())
}

/** The coroutine body that ChangePasswordContainerViewModel.openForgotPassword launches, under the name it builds it by. */
internal class `ChangePasswordContainerViewModel$openForgotPassword$1`(private val viewModel: ChangePasswordContainerViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the call just suspends on openForgotPassword.
     */
    override suspend fun invoke(scope: CoroutineScope) = openForgotPassword(viewModel)
}

/*
 * Opens the forgotten password screen, passing along whatever email is currently entered.
 */
package fi.melranex.refactor.authentication

import app.account.ui2.ActionToForgottenPasswordFragment
import kotlinx.coroutines.launch

internal fun AuthenticationLoginViewModel.openForgotPassword() {
    launch {
        navigator.navigateWithoutArgs(ActionToForgottenPasswordFragment(email.value.toString()))
    }
}

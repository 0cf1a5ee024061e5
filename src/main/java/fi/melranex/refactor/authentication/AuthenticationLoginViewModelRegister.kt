/*
 * Sends the user to registration: in-app when the resource flag enables it, otherwise to the
 * registration URL read from the account store.
 */
package fi.melranex.refactor.authentication

import fi.melranex.R
import app.account.ui2.LoginToRegistrationAction
import app.resourcestring.ResourceStringKeys
import kotlinx.coroutines.flow.first

internal fun AuthenticationLoginViewModel.register() {
    launchJob {
        if (resources.getBoolean2(R.bool.melranex_account_setup_registeraccount_enabled)) {
            navigator.navigateWithoutArgs(LoginToRegistrationAction(false))
        } else {
            with(accountStore.getStrings(ResourceStringKeys.UrlRegister.name).first()) {
                // A missing URL falls back to an empty string.
                navigator.openUrl(this ?: "")
            }
        }
    }
}

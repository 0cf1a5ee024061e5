/*
 * Shows a logout progress dialog, logs out through the auth domain, then closes the current dialog
 * once logout returns.
 */
package fi.melranex.features.profile.account

import dialogfactory.progressDialog
import fi.melranex.R

internal suspend fun AccountManagementViewModel.logoutConfirmed() {
    dialogs.navigateWithoutArgs(
        progressDialog(messageInt = R.string.auth_logout_in_progress, iconInt = R.drawable.ic_logout)
    )
    authDomain.logout()
    dialogs.closeCurrentNow()
}

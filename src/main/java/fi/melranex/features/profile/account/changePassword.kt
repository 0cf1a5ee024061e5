/*
 * Navigates to the main host's change-password container as a single step built with just.
 */
package fi.melranex.features.profile.account

import fi.melranex.ui.main.MainHostDirections
import navsteps.just
import app.account.ui.ProfileAccountToMainHostAction

internal suspend fun AccountManagementViewModel.changePassword() {
    dialogs.navigateAll(just(
        ProfileAccountToMainHostAction(MainHostDirections.ChangePasswordContainer)
    ) { })
}

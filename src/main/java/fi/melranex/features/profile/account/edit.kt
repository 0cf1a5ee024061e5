/*
 * Opens the main host's account edit screen with no navigation arguments.
 */
package fi.melranex.features.profile.account

import fi.melranex.ui.main.MainHostDirections
import app.account.ui.ProfileAccountToMainHostAction

internal suspend fun AccountManagementViewModel.edit() =
    dialogs.navigateWithoutArgs(ProfileAccountToMainHostAction(MainHostDirections.EditAccount))

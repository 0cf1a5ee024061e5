/*
 * Opens the main host's card-management screen; it is the positive action of the expired-card
 * cancel-contract dialog.
 */
package fi.melranex.features.profile.account

import com.bumptech.glide.e_2
import app.account.ui.ProfileAccountToMainHostAction
import fi.melranex.ui.main.MainHostDirections

internal suspend fun AccountManagementViewModel.expiredCardDialogAction() =
    dialogs.navigateWithDirection(
        ProfileAccountToMainHostAction(MainHostDirections.PrepaidOrPostpaidCustomerManageCards()),
        e_2.H { }
    )

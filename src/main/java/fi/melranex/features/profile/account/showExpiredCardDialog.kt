/*
 * Tells the user that their payment card has expired during contract cancellation; the change-card
 * button runs expiredCardDialogAction, which opens the main host's card-management screen.
 */
package fi.melranex.features.profile.account

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog

internal suspend fun AccountManagementViewModel.showExpiredCardDialog() =
    dialogs.navigateWithoutArgs(
        commonDialog(
            "CancelContractCardExpired",
            labelInt = R.string.cancel_contract_payment_expired,
            infoInt = R.string.cancel_contract_payment_expired_description,
            positiveInt = R.string.cancel_contract_payment_change_card,
            positiveAction = { expiredCardDialogAction() },
            negativeInt = R.string.button_cancel
        )
    )

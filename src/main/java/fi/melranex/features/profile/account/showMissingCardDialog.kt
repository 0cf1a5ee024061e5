/*
 * Shows the cancel-contract dialog for a missing payment method; its add-card button runs
 * missingCardDialogAction, which navigates to the card-check destination, and cancel is the
 * negative button.
 */
package fi.melranex.features.profile.account

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog

internal suspend fun AccountManagementViewModel.showMissingCardDialog() =
    dialogs.navigateWithoutArgs(
        commonDialog(
            "CancelContractMissingPayment",
            labelInt = R.string.cancel_contract_missing_payment,
            infoInt = R.string.cancel_contract_missing_payment_description,
            positiveInt = R.string.cancel_contract_missing_payment_add_card,
            positiveAction = { missingCardDialogAction() },
            negativeInt = R.string.button_cancel
        )
    )

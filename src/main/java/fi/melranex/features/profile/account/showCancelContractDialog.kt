/*
 * Shows the dialog that checkCancelContract opens when in-app cancellation is disabled; its
 * contact button runs cancelContractDialogAction, which opens the cancellation URL.
 */
package fi.melranex.features.profile.account

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog

internal suspend fun AccountManagementViewModel.showCancelContractDialog() =
    dialogs.navigateWithoutArgs(
        commonDialog(
            "CancelContract",
            labelInt = R.string.cancel_contract_eligible,
            infoInt = R.string.cancel_contract_description,
            positiveInt = R.string.cancel_contract_contact,
            positiveAction = { cancelContractDialogAction() },
            negativeInt = R.string.button_cancel
        )
    )

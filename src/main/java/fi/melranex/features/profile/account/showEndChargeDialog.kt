/*
 * Warns that a charge is in progress when the user tries to cancel the contract; the confirm
 * button runs endChargeDialogAction to stop charging, and "no" is the negative button.
 */
package fi.melranex.features.profile.account

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog

internal suspend fun AccountManagementViewModel.showEndChargeDialog() =
    dialogs.navigateWithoutArgs(
        commonDialog(
            "CancelContractCharging",
            labelInt = R.string.cancel_contract_charging,
            infoInt = R.string.cancel_contract_charging_description,
            positiveInt = R.string.cancel_contract_charging_cta,
            positiveAction = { endChargeDialogAction() },
            negativeInt = R.string.no
        )
    )

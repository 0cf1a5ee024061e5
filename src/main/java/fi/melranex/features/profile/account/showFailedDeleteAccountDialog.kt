/*
 * Shows a cancel-contract failure dialog with a generic error message; unlike the other dialogs
 * here, it passes no button labels or actions.
 */
package fi.melranex.features.profile.account

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog

internal suspend fun AccountManagementViewModel.showFailedDeleteAccountDialog() =
    dialogs.navigateWithoutArgs(
        commonDialog(
            "CancelContractFailed",
            labelInt = R.string.cancel_contract_failed,
            infoInt = R.string.error_something_went_wrong
        )
    )

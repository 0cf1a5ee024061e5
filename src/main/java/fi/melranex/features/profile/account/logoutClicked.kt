/*
 * Shows a sign-out confirmation dialog when the device has internet, and otherwise a network-issue
 * dialog with a try-again button.
 */
package fi.melranex.features.profile.account

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.utils.hasInternet

internal suspend fun AccountManagementViewModel.logoutClicked() = dialogs.navigateWithoutArgs(
    if (hasInternet()) commonDialog(
        "SignOut",
        labelInt = R.string.auth_sign_out,
        infoInt = R.string.sign_out_description,
        positiveInt = R.string.button_calculator,
        positiveAction = { logoutConfirmed() },
        negativeInt = R.string.button_cancel
    )
    else commonDialog(
        "NetworkIssue",
        infoInt = R.string.auth_sign_out_no_internet,
        positiveInt = R.string.button_try_again
    )
)

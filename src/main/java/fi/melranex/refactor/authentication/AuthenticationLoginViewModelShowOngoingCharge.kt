/*
 * Shows a dialog about an ongoing charge under the fixed tag OngoingCharging. Its
 * continue-charging positive button opens the public screen, and cancel is the negative button.
 */
package fi.melranex.refactor.authentication

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog

internal fun AuthenticationLoginViewModel.showOngoingCharge() {
    launchJob {
        navigator.navigateWithoutArgs(this@showOngoingCharge.commonDialog(
            tag = "OngoingCharging",
            title = R.string.dialog_EmpList_title_ongoingCharging,
            messageStringId = R.string.dialog_EmpList_text_ongoingCharging,
            positiveButtonLabel = R.string.dialog_EmpList_button_continueCharging,
            onPositiveButtonClick = { openPublicScreen() },
            negativeButtonLabel = R.string.melranex_shared_common_btn_cancel,
        ))
    }
}

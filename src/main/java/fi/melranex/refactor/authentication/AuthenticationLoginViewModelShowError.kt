/*
 * Shows a common dialog with the given title and message, with OK as the negative button.
 */
package fi.melranex.refactor.authentication

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog

internal fun AuthenticationLoginViewModel.showError(title: String, message: String) {
    launchJob {
        navigator.navigateWithoutArgs(
            this@showError.commonDialog(
                tag = title,
                titleString = title,
                messageString = message,
                positiveButtonLabelString = "",
                negativeButtonLabel = R.string.melranex_shared_common_btn_ok,
            )
        )
    }
}

package fi.melranex.features.ixretra.fleetaccount

import fi.melranex.refactor.navigation.commonDialog

/**
 * Displays an error dialog to the user when an issue occurs during the reimbursement process.
 *
 * This function creates a dialog with an error message and navigates to it.
 */
internal suspend fun HomeSetupFleetReimbursementViewModel.showError() {
    // The primary button opens support. No handler is passed for the cancel caption.
    attachmentHandler.navigateWithoutArgs(
        commonDialog(
            "Error",
            titleText = 2132017664,
            messageText = 2132017665,
            buttonCaptionText = 2132017663,
            cancelCaptionText = 2132017594,
            onButtonClick = {
                supportHandler.open()
            }
        )
    )
}

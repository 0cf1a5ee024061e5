/*
 * Builds a general dialog with fixed texts, where Yes calls errorDialogPositive and No calls
 * errorDialogNegative, then navigates to it.
 */
package fi.melranex.features.admin

import fi.melranex.ui.common.ErrorDialogs

/**
 * Shows a dialog with 2 buttons
 */
internal suspend fun AdminViewModel.errorDialog() {
    val errorDialog = ErrorDialogs.generalDialog(
        this, "Content", "Title",
        "Yes", { errorDialogPositive() },
        "No", { errorDialogNegative() },
    )
    attachable.navigateWithoutArgs(
        errorDialog
    )
}

/*
 * Closes the account form from the inner view model, inside a launched job.
 */
package fi.melranex.features.profile.account

import fi.melranex.refactor.navigation.commonDialog

// Asks for confirmation before leaving when there are unsaved changes
fun EditAccountInnerViewModel.close(hasUnsavedChanges: Boolean) {
    launchJob {
        if (hasUnsavedChanges) {
            // Going back happens only through the dialog's positive click.
            attachable.navigateWithoutArgs(
                this@close.commonDialog(
                    "UnsavedChanges",
                    titleRes = 2132018685,
                    messageRes = 2132018686,
                    positiveButtonRes = 2132017591,
                    negativeButtonRes = 2132017856,
                    onPositiveClick = { attachable.navigateBack() }
                )
            )
        } else {
            // When there are no changes, the form goes back at once with no dialog.
            attachable.navigateBack()
        }
    }
}

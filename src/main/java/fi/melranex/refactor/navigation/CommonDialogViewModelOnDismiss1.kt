/*
 * Emits the dialog's args as a dismiss event, from a launched job.
 */
package fi.melranex.refactor.navigation

internal fun CommonDialogViewModel.onDismiss() {
    launchJob {
        navigator.dismissRequests.emit(args)
    }
}

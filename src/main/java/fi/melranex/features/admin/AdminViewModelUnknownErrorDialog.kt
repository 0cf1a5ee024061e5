/*
 * Builds an HTTP error dialog with null as its second argument and supportHandler, then navigates
 * to it.
 */
package fi.melranex.features.admin

import fi.melranex.ui.common.ErrorDialogs

/**
 * Shows an unknown error dialog
 */
internal suspend fun AdminViewModel.unknownErrorDialog() {
    val errorDialog = ErrorDialogs.httpErrorDialog(
        this, null, supportHandler
    )
    attachable.navigateWithoutArgs(
        errorDialog
    )
}

package fi.melranex.features.admin

import fi.melranex.ui.common.ErrorDialogs

/**
 * Shows a dialog for unknown errors with retry button
 */
internal suspend fun AdminViewModel.unknownErrorWithRetryButton() {
    // Retry runs unknownErrorRetry, which returns at once and changes nothing.
    val errorDialog = ErrorDialogs.httpErrorWithButtons(
        this, null, null,
        { unknownErrorRetry() }
    )
    attachable.navigateWithoutArgs(
        errorDialog
    )
}

package fi.melranex.features.admin

import fi.melranex.ui.common.ErrorDialogs

/**
 * Shows a dialog with help and a fallback error action
 */
internal suspend fun AdminViewModel.errorWithHelpButtonAndFallbackAction() {
    // Both nulls and false are passed unchanged; only the fallback lambda is supplied.
    val errorDialog = ErrorDialogs.generalDialogWithOptions(
        this, "Content", "Title",
        null, null,
        false, { errorWithHelpButtonFallback() }
    )
    attachable.navigateWithoutArgs(
        errorDialog
    )
}

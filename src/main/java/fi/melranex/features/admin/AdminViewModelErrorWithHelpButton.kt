/*
 * Builds a fixed-text error dialog with supportHandler and null as its fourth argument, then
 * navigates to it.
 */
package fi.melranex.features.admin

import fi.melranex.ui.common.ErrorDialogs

/**
 * Explains error situation to user
 */
internal suspend fun AdminViewModel.errorWithHelpButton() {
    val errorDialog = ErrorDialogs.errorWithHelpButton(
        this, "Content", "Title", null, supportHandler
    )
    attachable.navigateWithoutArgs(
        errorDialog
    )
}

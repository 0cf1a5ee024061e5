/*
 * Builds a charge error dialog from a HandledHttpException with error code 109, then navigates to
 * it through attachable.
 */
package fi.melranex.features.admin

import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.ui.common.ErrorDialogs

/**
 * Show a dialog for charge errors
 */
internal suspend fun AdminViewModel.chargeError() {
    val errorDialog = ErrorDialogs.chargeErrorDialog(
        this, HandledHttpException(errorCode = 109), this.attachable, supportHandler
    )
    attachable.navigateWithoutArgs(
        errorDialog
    )
}

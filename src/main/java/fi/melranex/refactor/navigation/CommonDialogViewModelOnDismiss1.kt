package fi.melranex.refactor.navigation

import fi.melranex.core.util.emitSignal

internal fun CommonDialogViewModel.onDismiss() {
    // Unlike the button handlers, this emits without waiting for attachment.
    launchJob {
        navigator.dismissRequests.emitSignal()
    }
}

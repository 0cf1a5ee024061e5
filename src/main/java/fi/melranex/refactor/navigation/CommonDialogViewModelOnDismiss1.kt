package fi.melranex.refactor.navigation

import fi.melranex.core.util.emitSignal
import kotlinx.coroutines.launch

internal fun CommonDialogViewModel.onDismiss() {
    // Unlike the button handlers, this emits without waiting for attachment.
    launch {
        navigator.dismissRequests.emitSignal()
    }
}

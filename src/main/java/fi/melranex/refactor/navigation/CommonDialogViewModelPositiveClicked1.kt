package fi.melranex.refactor.navigation

import fi.melranex.core.util.emitSignal
import kotlinx.coroutines.launch

internal fun CommonDialogViewModel.positiveClicked() {
    launch {
        attachable.awaitAttached()

        // Emitted only once attachable reports attached; until then this coroutine suspends.
        navigator.positiveRequests.emitSignal()
    }
}

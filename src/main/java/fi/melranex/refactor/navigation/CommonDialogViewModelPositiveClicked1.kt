package fi.melranex.refactor.navigation

import fi.melranex.core.util.emitSignal

internal fun CommonDialogViewModel.positiveClicked() {
    launchJob {
        attachable.awaitAttached()

        // Emitted only once attachable reports attached; until then this coroutine suspends.
        navigator.positiveRequests.emitSignal()
    }
}

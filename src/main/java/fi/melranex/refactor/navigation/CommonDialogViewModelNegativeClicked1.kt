package fi.melranex.refactor.navigation

import fi.melranex.core.util.emitSignal

internal fun CommonDialogViewModel.negativeClicked() {
    launchJob {
        // Suspends until attached; the negative event is emitted only after that.
        attachable.awaitAttached()

        navigator.negativeRequests.emitSignal()
    }
}

package fi.melranex.refactor.navigation

import fi.melranex.core.util.emitSignal
import kotlinx.coroutines.launch

internal fun CommonDialogViewModel.negativeClicked() {
    launch {
        // Suspends until attached; the negative event is emitted only after that.
        attachable.awaitAttached()

        navigator.negativeRequests.emitSignal()
    }
}

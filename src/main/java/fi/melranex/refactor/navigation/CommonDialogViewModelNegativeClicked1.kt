package fi.melranex.refactor.navigation

import fi.melranex.R
import routing.closeCurrent

internal fun CommonDialogViewModel.negativeClicked() {
    launchJob {
        // Suspends until attached; the press closes the dialog, then the negative event is emitted.
        attachable.awaitAttached().closeCurrent(R.id.commonDialog)

        navigator.negativeRequests.emit(args)
    }
}

package fi.melranex.refactor.navigation

import fi.melranex.R
import routing.closeCurrent

internal fun CommonDialogViewModel.positiveClicked() {
    launchJob {
        // The press closes the dialog through its owner's navigator once attached; then the event is emitted.
        attachable.awaitAttached().closeCurrent(R.id.commonDialog)

        navigator.positiveRequests.emit(args)
    }
}

package fi.melranex.ui.common.dialog

import app.coroutines.launchTask
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext

/**
 * The dialog is gone, closed or dismissed by the user: once it is removed (this view model
 * cleared), those who wait for its dismissal are told, so that a dialog they open next in the same
 * host does not find it still there.
 */
fun SolidLoadingViewModel.onDismiss() {
    launchTask {
        try {
            awaitCancellation()
        } finally {
            withContext(NonCancellable) { emitDismiss() }
        }
    }
}

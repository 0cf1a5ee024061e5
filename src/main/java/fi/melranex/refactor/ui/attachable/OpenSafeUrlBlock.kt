/*
 * Checks url with checkUrl and opens it in the app or externally depending on inNewWindow, going
 * to navigateHome for a null, blank or rejected URL. A delayed loading-dialog job runs alongside
 * the check and is cancelled in finally, after which LoadingCompletionHandler runs.
 */
package fi.melranex.refactor.ui.attachable

import dialogs.loadingDialog
import hosting.LoadingCompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

internal class OpenSafeUrlBlock(
    private val viewModel: NavigationViewModel,
    private val url: String?,
    private val inNewWindow: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (url.isNullOrBlank()) {
            viewModel.navigateHome()
            return
        }

        // Shows the loading dialog only when checking the URL takes longer than 200 ms.
        val job = scope.launch {
            delay(200.milliseconds)
            viewModel.navigateWithoutArgs(
                loadingDialog(viewModel)
            )
        }

        // The handler runs both when the job finished after showing the dialog and when it was
        // cancelled before the delay ran out.
        job.invokeOnCompletion(LoadingCompletionHandler(viewModel))
        try {
            val ok = fi.melranex.utils.checkUrl(url)
            when {
                // A failed check sends the user home unless the url starts with mailto:, which
                // still opens.
                !ok && !url.startsWith("mailto:") -> viewModel.navigateHome()
                inNewWindow -> viewModel.urlViewModel.openExternalUrl(url)
                else -> viewModel.urlViewModel.openUrl(url)
            }
        } finally {
            job.cancel()
        }
    }
}

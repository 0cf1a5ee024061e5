/*
 * Matches OpenUrlBlock but passes inNewWindow true, so OpenSafeUrlBlock calls openExternalUrl;
 * runs on the io dispatcher and suspends until done.
 */
package fi.melranex.refactor.ui.attachable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class OpenUrlInNewWindowBlock(
    private val viewModel: NavigationViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        withContext(
            viewModel.dependencies.dispatchers().io,
            OpenUrlInternalBlock(viewModel, url, true)
        )
    }
}

/*
 * Opens url in the same window by running OpenUrlInternalBlock with inNewWindow false on the io
 * dispatcher, suspending until it finishes.
 */
package fi.melranex.refactor.ui.attachable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class OpenUrlBlock(
    private val viewModel: NavigationViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        withContext(
            viewModel.dependencies.dispatchers().io,
            OpenUrlInternalBlock(viewModel, url, false)
        )
    }
}

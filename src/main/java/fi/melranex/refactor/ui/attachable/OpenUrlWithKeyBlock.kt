/*
 * Takes the first value of accountRepository's resource-string flow for key.name as the URL, then
 * opens it in the same window through OpenUrlInternalBlock on the io dispatcher.
 */
package fi.melranex.refactor.ui.attachable

import app.resourcestring.ResourceStringKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class OpenUrlWithKeyBlock(
    private val viewModel: NavigationViewModel,
    private val key: ResourceStringKeys
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val url: String = viewModel.accountRepository.resourceString(key.name).first()
        withContext(
            viewModel.dependencies.dispatchers().io,
            OpenUrlInternalBlock(viewModel, url, false)
        )
    }
}

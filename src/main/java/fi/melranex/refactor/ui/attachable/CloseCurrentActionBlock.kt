/*
 * Waits for the navigation controller, then hands the current destination id with true to
 * navigateToAction; with no current destination it returns without navigating.
 */
package fi.melranex.refactor.ui.attachable

import kotlinx.coroutines.CoroutineScope

internal class CloseCurrentActionBlock(
    private val viewModel: NavigationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val controller = viewModel.awaitNavController()
        val currentDestinationId = controller.getDestinationId() ?: run {
            return
        }
        viewModel.navigateToAction(currentDestinationId, true)
    }
}

/*
 * Waits for the navigation controller, takes h() from the result of its invoke(), and calls
 * navigateActions with NavOperation.Unspecified only when that value is non-null and its u equals
 * navigationId.
 */
package fi.melranex.refactor.ui.attachable

import kotlinx.coroutines.CoroutineScope
import app.nav2.NavOperation

internal class CloseCurrentIfMatchingBlock(
    private val viewModel: NavigationViewModel,
    private val navigationId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val controller = viewModel.awaitNavController()
        val currentDestination = controller.invoke().h()
        if (currentDestination != null && currentDestination.u == navigationId) {
            viewModel.navigateActions(NavOperation.Unspecified)
        }
    }
}

/*
 * Waits once for the navigation controller, then runs each given NavOperation on it through
 * execute in array order; an empty array navigates nowhere.
 */
package fi.melranex.refactor.ui.attachable

import kotlinx.coroutines.CoroutineScope
import app.nav2.NavOperation
import routing.execute

internal class NavigateActionsBlock(
    private val viewModel: NavigationViewModel,
    private val actions: Array<out NavOperation>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val controller = viewModel.awaitNavController()

        for (action in actions) {
            controller.execute(action)
        }
    }
}

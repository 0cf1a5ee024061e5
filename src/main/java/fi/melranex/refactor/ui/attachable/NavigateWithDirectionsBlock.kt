/*
 * Fetches the navigation controller on the io dispatcher, then executes a NavWrapper built from
 * the given directions and DialogBinder on the caller's own context.
 */
package fi.melranex.refactor.ui.attachable

import directions.DialogBinder
import directions.NavDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.nav2.NavWrapper
import routing.execute
import kotlin.time.Duration.Companion.seconds

internal class NavigateWithDirectionsBlock(
    private val viewModel: NavigationViewModel,
    private val directions: NavDirections,
    private val options: DialogBinder
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Waits at most two seconds for the router to become available.
        val controller = withContext(
            viewModel.dependencies.dispatchers().io
        ) {
            // If the controller is not ready in time, withTimeout throws
            // TimeoutCancellationException out of invoke, so execute is never reached.
            withTimeout(2.seconds) {
                viewModel.awaitNavController()
            }
        }
        controller.execute(NavWrapper(directions, options))
    }
}

/*
 * Works like the directions-only variant but also puts NavigatorExtras into the NavWrapper: it
 * waits up to two seconds on the io dispatcher for the navigation controller, then executes the
 * wrapper.
 */
package fi.melranex.refactor.ui.attachable

import directions.DialogBinder
import directions.NavDirections
import directions.NavigatorExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.nav2.NavWrapper
import routing.execute
import kotlin.time.Duration.Companion.seconds

internal class NavigateWithExtrasBlock(
    private val viewModel: NavigationViewModel,
    private val directions: NavDirections,
    private val options: DialogBinder,
    private val extras: NavigatorExtras
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // A timeout throws TimeoutCancellationException out of invoke, so execute never runs.
        val controller = withContext(
            viewModel.dependencies.dispatchers().io
        ) { withTimeout(2.seconds) { viewModel.awaitNavController() } }
        controller.execute(NavWrapper(directions, options, extras))
    }
}

/*
 * Waits for the navigation controller and returns u from h() of its invoke() result, or null when
 * h() gives null.
 */
package fi.melranex.refactor.ui.attachable

import kotlinx.coroutines.CoroutineScope

internal class CurrentNavigationIdBlock(
    private val viewModel: NavigationViewModel
) : suspend (CoroutineScope) -> Int? {

    override suspend operator fun invoke(scope: CoroutineScope): Int? {
        val navController = viewModel.awaitNavController()
        return navController.invoke().h()?.u
    }
}

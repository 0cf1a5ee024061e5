/*
 * Sends the navigator back to its start destination when invoked; the coroutine scope argument is
 * not used.
 */
package fi.melranex.features.profile.brasaro.order

import kotlinx.coroutines.CoroutineScope

internal class UpLambda(private val viewModel: BrasaRoOrderNewViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigator.navigateToStart()
    }
}

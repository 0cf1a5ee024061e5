/*
 * Implements a suspend function of a CoroutineScope that asks the view model's navigator to go to
 * backActionView, passing true.
 */
package fi.melranex.features.profile.brasaro.order

import fi.melranex.R
import kotlinx.coroutines.CoroutineScope

internal class CloseLambda(private val viewModel: BrasaRoOrderNewViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigator.navigateToAction(R.id.backActionView, true)
    }
}

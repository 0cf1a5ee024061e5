/*
 * Ignores the passed scope and calls refresh on the session taken from the view model's
 * sessionLazy value.
 */
package fi.melranex.features.alravia

import kotlinx.coroutines.CoroutineScope

internal class RefreshReservations(
    private val viewModel: PublicFragmentViewModel,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.sessionLazy.value.refresh()
    }
}

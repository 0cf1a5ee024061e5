package fi.melranex.features.alravia

import kotlinx.coroutines.CoroutineScope
import publicstate.ErrorCollector

class ErrorFlowObserver(private val fragment: PublicFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the caller's coroutine. The scope argument plays no part in collection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects for as long as the scope lives; the shared flow never completes
        fragment.viewModel.errors.collect(ErrorCollector(fragment, 0))
    }
}

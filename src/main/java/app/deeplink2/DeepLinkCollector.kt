/*
 * Turns a flow of deep-link items into a Flow<Unit>. Each collect call runs [source] through a new
 * DeepLinkLoadingCollector, which gets the downstream collector, [loader] and [stateCollector],
 * plus [lastEmitTime] and [currentState].
 */
package app.deeplink2

import app.deeplink.DeepLinkItem
import app.deeplink.DeepLinkLoading
import fi.melranex.sharedlogic.feature.deeplink.domain.DeepLinkLoader
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The deep-link items of [source], each handed to a DeepLinkLoadingCollector that emits their states to [stateCollector]. */
@Suppress("UNCHECKED_CAST")
class DeepLinkCollector(
    val source: Flow<DeepLinkItem?>,
    val lastEmitTime: AtomicLong,
    val loader: DeepLinkLoader,
    val stateCollector: FlowCollector<Any?>,
    val currentState: AtomicReference<Any?>,
    val kind: Int,
) : Flow<Unit> {
    /**
     * Every collect builds a new DeepLinkLoadingCollector, but each one gets the same two atomics,
     * so repeated or concurrent collections share them. Both casts are unchecked, so a value of
     * another type fails only where it is used.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) = source.collect(
        DeepLinkLoadingCollector(
            collector, lastEmitTime, loader, stateCollector as FlowCollector<DeepLinkLoading>,
            currentState as AtomicReference<DeepLinkItem?>,
        ),
    )
}

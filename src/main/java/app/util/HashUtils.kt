package app.util

import app.displayable.UserDisplayable
import ixretra.GetHomeChargersResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The mappings that StepFlow collects its upstream through, by variant. */
object HashUtils {
    /** Variant 2: a home chargers response to its chargers (null while none is saved). */
    @JvmStatic
    suspend fun collectVariant(collector: FlowCollector<Any?>, variant: Int, upstream: Flow<Any?>) {
        upstream.collect {
            collector.emit(
                when (variant) {
                    // Variant 1: whether the delete-account screen's user pays by card (its payment step applies).
                    1 -> (it as UserDisplayable?)?.isCreditWorthinessCheckRequired == true
                    2 -> (it as GetHomeChargersResponse?)?.data
                    else -> throw IllegalArgumentException("no mapping $variant")
                }
            )
        }
    }

    /** Where StepFlow sends the steps that have no variant of their own. */
    @JvmStatic
    suspend fun collectFallback(collector: FlowCollector<Any?>, variant: Int, upstream: Flow<Any?>) =
        collectVariant(collector, variant, upstream)
}

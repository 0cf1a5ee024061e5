package app.flow3

import Yb.c_2
import Yb.d_2
import Yb.n_2
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.j_2
import kotlin.jvm.internal.Ref

/** Flow operator that applies [predicate] to the values of [source] in the way chosen by [mode]. */
class TakeWhileFlow(
    @JvmField val source: c_2<Any?>,
    @JvmField val predicate: suspend (Any?) -> Any?,
    @JvmField val mode: Int
) : c_2<Any?> {

    /**
     * Other modes run predicate for its effect and pass each value on unchanged.
     */
    override suspend fun a(collector: d_2<Any?>) {
        when (mode) {
            0 -> source.a(MappingFlowCollector(collector, predicate, 0))
            1 -> source.a(MappingFlowCollector(collector, predicate, 1))
            2 -> {
                // A new flag for each collection, so every collect starts over.
                val done = Ref.BooleanRef()
                source.a(j_2(done, collector, predicate))
            }
            3 -> {
                // This collector ends the flow by throwing AbortFlowException tagged with itself.
                val takeCollector = n_2(predicate, collector)
                try {
                    source.a(takeCollector)
                } catch (e: AbortFlowException) {
                    // Only the abort raised by this collector ends the flow quietly.
                    if (e.n !== takeCollector) {
                        // Aborts from other collectors must reach the operator that raised them.
                        throw e
                    }
                }
            }
            else -> source.a(MappingFlowCollector(collector, predicate, 2))
        }
    }
}

package app.flow3

import Yb.c_2
import Yb.d_2
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.takeWhile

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
            2 -> source.dropWhile { predicate(it) as Boolean }.collect(collector)
            3 -> source.takeWhile { predicate(it) as Boolean }.collect(collector)
            else -> source.a(MappingFlowCollector(collector, predicate, 2))
        }
    }
}

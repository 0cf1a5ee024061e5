package app.flow3

import Yb.d_2

/** Emits the result of [transform] for each value (modes 0 and 1), or otherwise runs [transform] and emits the value itself. */
class MappingFlowCollector(
    @JvmField val source: d_2<Any?>,
    @JvmField val transform: suspend (Any?) -> Any?,
    @JvmField val mode: Int
) : d_2<Any?> {

    override suspend fun c(value: Any?) {
        when (mode) {
            // Modes 0 and 1 behave the same here.
            0, 1 -> {
                val result = transform(value)
                source.c(result)
            }
            else -> {
                // The result is discarded, and the value is emitted only after transform returns.
                // If transform throws, nothing is emitted.
                transform(value)
                source.c(value)
            }
        }
    }
}

package app.flow3

import Yb.d_2

/** Emits whether each value equals [compareValue] (mode 0), or otherwise the value with null replaced by [compareValue]. */
class ValueFlowCollector(
    @JvmField val source: d_2<Any?>,
    @JvmField val compareValue: Any?,
    @JvmField val mode: Int
) : d_2<Any?> {

    override suspend fun c(value: Any?) {
        // Mode 0 compares with equals, so a null value matches a null compareValue.
        when (mode) {
            0 -> source.c(value == compareValue)
            else -> source.c(if (value == null) compareValue else value)
        }
    }
}

package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that FlowAdapter puts before [collector] for its single-flow kinds. Mode 9 (the privacy screen's
 * permission state) passes the login flag on; no built caller asks for another mode.
 */
class MappingCollector(private val collector: FlowCollector<Any?>, private val argument: Any?, private val mode: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when (mode) {
        9 -> collector.emit(value as Boolean)
        else -> error("FlowAdapter mode $mode has no mapping")
    }
}

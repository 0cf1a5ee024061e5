/*
 * Suspend function objects that take a collector and the array of latest values from a combine,
 * apply the stored transform and emit its result. The classes differ only in how many leading
 * array elements they pass: 2, 6, 7, 8 or 10. Each transform is held as a raw FunctionN in which N
 * counts the continuation as one extra parameter, so Function3 is cast to a two-argument suspend
 * function.
 */
package fi.melranex.refactor.utils

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The transforms of combineFlows' combines, one a number of flows: each calls its function on the latest values and emits the result. */
@Suppress("UNCHECKED_CAST")
class `_CombinesKt$combineFlows$$inlined$combine$1$3`(continuation: Continuation<*>?, private val transform: Function3<*, *, *, *>) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    /**
     * Only values[0] and values[1] are used. A shorter array throws on indexing, and any extra
     * elements are ignored.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) =
        collector.emit((transform as suspend (Any?, Any?) -> Any?)(values[0], values[1]))
}

/**
 * This is the six-value form: Function7 is six arguments plus the continuation.
 */
@Suppress("UNCHECKED_CAST")
class `_CombinesKt$combineFlows$$inlined$combine$5$3`(continuation: Continuation<*>?, private val transform: Function7<*, *, *, *, *, *, *, *>) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    /**
     * Positions 0 through 5 map to the transform's arguments in that order.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) = collector.emit(
        (transform as suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2], values[3], values[4], values[5]),
    )
}

/**
 * This is the seven-value form, Function8.
 */
@Suppress("UNCHECKED_CAST")
class `_CombinesKt$combineFlows$$inlined$combine$6$3`(continuation: Continuation<*>?, private val transform: Function8<*, *, *, *, *, *, *, *, *>) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) = collector.emit(
        (transform as suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?)(
            values[0], values[1], values[2], values[3], values[4], values[5], values[6],
        ),
    )
}

/**
 * This is the eight-value form, Function9.
 */
@Suppress("UNCHECKED_CAST")
class `_CombinesKt$combineFlows$$inlined$combine$7$3`(continuation: Continuation<*>?, private val transform: Function9<*, *, *, *, *, *, *, *, *, *>) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) = collector.emit(
        (transform as suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?)(
            values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7],
        ),
    )
}

/**
 * This is the ten-value form, Function11.
 */
@Suppress("UNCHECKED_CAST")
class `_CombinesKt$combineFlows$$inlined$combine$9$3`(continuation: Continuation<*>?, private val transform: Function11<*, *, *, *, *, *, *, *, *, *, *, *>) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    /**
     * emit suspends until the collector has taken the result, so the next combination waits behind
     * it.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) = collector.emit(
        (transform as suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?)(
            values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9],
        ),
    )
}

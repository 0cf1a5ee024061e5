/*
 * Continuation object for MappingCollector.emit that also has a slot for a Boolean FlowCollector.
 * On resumption it stores the raw result, sets the resuming flag and calls emit again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.summary.receipt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector
import app.flow.MappingCollector

class SpecialMap3Continuation(
    @JvmField val collector: MappingCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var value: Any? = null
    @JvmField var label: Int = 0
    /**
     * Starts as null and is not set in this class.
     */
    @JvmField var item: FlowCollector<Boolean>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result.value
        // The sign bit marks this call as a resumption
        label = label or Int.MIN_VALUE
        // The value argument is null on re-entry.
        return collector.emit(null, this)
    }
}

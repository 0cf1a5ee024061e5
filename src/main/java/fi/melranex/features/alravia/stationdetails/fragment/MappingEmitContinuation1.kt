/*
 * Holds the suspended state of MappingCollector.emit. When resumed, invokeSuspend records the
 * resumed value and re-enters emit with null as the value and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.alravia.stationdetails.fragment

import app.brasaro.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MappingEmitContinuation1(
    @JvmField val collector: MappingCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Stores Result.value as is, so a failed resumption is kept as its wrapped failure instead of
     * being thrown here.
     */
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed so emit continues from its saved state.
        this.label = this.label or Int.MIN_VALUE
        // Whatever emit returns, including COROUTINE_SUSPENDED, is passed straight back to the
        // resumer.
        return collector.emit(null, this)
    }
}

/*
 * Continuation object for SwitchMapCollector.emit. On resumption it stores the raw result, sets
 * the resuming flag and re-enters emit with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.summary.receipt

import app.flow.transform.SwitchMapCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SpecialMap1Continuation(
    @JvmField val collector: SwitchMapCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var value: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result.value
        // The sign bit marks this call as a resumption
        label = label or Int.MIN_VALUE
        // The emitted value argument is null on re-entry; the resumed value is in this object.
        return collector.emit(null, this)
    }
}

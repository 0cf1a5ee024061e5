/*
 * Resume frame for MappingCollector.emit: it records the result, sets the label's sign bit over
 * the stored resume point and calls emit again with a null value and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fi.melranex.features.ixretra

import app.ui.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HomeLogicGetHomeChargersLocalMap1Continuation(
    val collector: MappingCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.collector.emit(null, this)
    }
}

/*
 * Continuation objects that let the suspending emit of MappingCollector and SwitchMapCollector
 * pick up where it paused. Each one keeps the Result it was resumed with and its label. On
 * resumption it hands itself back to emit with a null value, so the pending element is not read
 * from that argument. Two classes wrap a SwitchMapCollector and one wraps a MappingCollector.
 */
package fi.melranex.features.v2g

import app.flow.transform.SwitchMapCollector
import app.flow.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SpecialMapCollector1Continuation(private val collector: MappingCollector, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    /**
     * Stores the whole Result rather than its value, so a failure reaches emit intact.
     */
    var result: kotlin.Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // The sign bit marks this call as a resumption of the suspended emit
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}

class SpecialMapCollector2Continuation(private val collector: SwitchMapCollector, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: kotlin.Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // OR keeps the lower bits of label, so label 1 becomes -2147483647 and still carries its
        // state.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}

class SpecialMapCollector3Continuation(private val collector: SwitchMapCollector, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: kotlin.Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}

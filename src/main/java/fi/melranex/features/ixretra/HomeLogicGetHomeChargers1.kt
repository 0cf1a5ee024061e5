/*
 * Resume frame for getHomeChargers, holding a saved value, a c_2 handle, the last result and the
 * resume point; invokeSuspend records the result, flags the label and re-enters getHomeChargers
 * with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package fi.melranex.features.ixretra

import Yb.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HomeLogicGetHomeChargers1(
    private val outer: HomeLogic,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    var savedHandle: c_2? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return (HomeLogic::getHomeChargers as (HomeLogic, Continuation<Any?>) -> Any?)(this.outer, this)
    }
}

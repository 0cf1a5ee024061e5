/*
 * Resume frame for getHomeCharger that stores the charger id, the result and the resume point; on
 * resume getHomeCharger is re-entered with a null id, so savedId is the only place in this frame
 * where an id is kept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package fi.melranex.features.ixretra

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HomeLogicGetHomeCharger1(
    private val outer: HomeLogic,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedId: Int? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return (HomeLogic::getHomeCharger as (HomeLogic, Int?, Continuation<Any?>) -> Any?)(this.outer, null, this)
    }
}

/*
 * Resume frame for editCharger holding the logic object, the result and the resume point; resuming
 * calls editCharger again with 0, null and this frame, so those arguments carry none of the first
 * call's values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package fi.melranex.features.ixretra

import ixretra.HomeChargerUpdateRequestBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HomeLogicEditCharger1(
    private val outer: HomeLogic,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedLogic: HomeLogic? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return (HomeLogic::editCharger as (HomeLogic, Int, HomeChargerUpdateRequestBody?, Continuation<Any?>) -> Any?)(this.outer, 0, null, this)
    }
}

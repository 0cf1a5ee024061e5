/*
 * Resume frame for delete, keeping the logic object, the last result and the resume point; each
 * resume re-enters delete with a null string argument and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package fi.melranex.features.ixretra

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HomeLogicDelete1(
    private val outer: HomeLogic,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedLogic: HomeLogic? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit set, resume point kept in the low bits.
        this.label = this.label or Int.MIN_VALUE
        return (HomeLogic::delete as (HomeLogic, String?, Continuation<Any?>) -> Any?)(this.outer, null, this)
    }
}

/*
 * Resume frame for getSinceOwned, holding only the resume point and the last result; each resume
 * saves the result, marks the label with its sign bit and re-enters getSinceOwned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fi.melranex.features.ixretra

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HomeLogicGetSinceOwned1(
    private val outer: HomeLogic,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.outer.getSinceOwned(this)
    }
}

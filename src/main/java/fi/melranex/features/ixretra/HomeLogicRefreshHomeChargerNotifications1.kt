/*
 * Resume frame for refreshHomeChargerNotifications, storing the logic object, an untyped saved
 * state, the last result and the resume point; resuming records the result, sets the label's sign
 * bit and re-enters the method with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fi.melranex.features.ixretra

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HomeLogicRefreshHomeChargerNotifications1(
    private val outer: HomeLogic,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedLogic: HomeLogic? = null
    var result: Result<Any?> = Result.success(null)
    var savedState: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.outer.refreshHomeChargerNotifications(this)
    }
}

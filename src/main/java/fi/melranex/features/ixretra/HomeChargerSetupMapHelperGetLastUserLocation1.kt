/*
 * Resume frame for getLastUserLocation: it holds the helper, the resume point and the latest
 * result between suspensions, and each resume re-enters getLastUserLocation with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fi.melranex.features.ixretra

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HomeChargerSetupMapHelperGetLastUserLocation1(
    private val outer: HomeChargerSetupMapHelper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var savedHelper: HomeChargerSetupMapHelper? = null
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the resume point in the low bits.
        this.label = this.label or Int.MIN_VALUE
        return this.outer.getLastUserLocation(this)
    }
}

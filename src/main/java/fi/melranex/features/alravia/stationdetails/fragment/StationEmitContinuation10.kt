/*
 * Holds the suspended state of StationDetailCollector.emit; on resume invokeSuspend saves the
 * value and re-enters emit with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.alravia.stationdetails.fragment

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StationEmitContinuation10(
    @JvmField val collector: StationDetailCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Set from Result.value, so a failed resume is stored as its wrapped failure.
     */
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Adds only the sign bit; label 1 becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }

}

/*
 * Holds the suspended state of StationDetailCollector.emit; a resume saves the value and re-enters
 * emit with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.alravia.stationdetails.fragment

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StationEmitContinuation13(
    @JvmField val collector: StationDetailCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Takes the raw Result.value, so a failed resume is stored wrapped.
     */
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * This field and the two LatLng fields below are public slots for a collector and two
     * coordinates; this class itself neither sets nor reads them.
     */
    @JvmField
    var flowCollector: FlowCollector<Any?>? = null

    @JvmField
    var latLngU: LatLng? = null

    @JvmField
    var latLngV: LatLng? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit is added; label 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}

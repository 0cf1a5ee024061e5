/*
 * Resume frame for moveCameraToLocation that keeps the helper, a LatLng, the resume point and the
 * last result across suspensions; resuming calls moveCameraToLocation again with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fi.melranex.features.ixretra

import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HomeChargerSetupMapHelperMoveCameraToLocation1(
    private val outer: HomeChargerSetupMapHelper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var savedHelper: HomeChargerSetupMapHelper? = null
    var result: Result<Any?> = Result.success(null)
    var savedLatLng: LatLng? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit without touching the low bits, so a resume point of 2 becomes
        // Int.MIN_VALUE or 2.
        this.label = this.label or Int.MIN_VALUE
        return this.outer.moveCameraToLocation(null, this)
    }
}

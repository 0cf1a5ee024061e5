@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package fi.melranex.features.ixretra

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resume frame for moveCameraToChargerLocation. It keeps the helper and the result
 * between suspension points.
 */
internal class HomeChargerSetupMapHelperMoveCameraToChargerLocation1(
    private val outer: HomeChargerSetupMapHelper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var savedHelper: HomeChargerSetupMapHelper? = null
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Re-enters through the compiled form, passing the outer helper explicitly along with this
        // frame.
        return (HomeChargerSetupMapHelper::moveCameraToChargerLocation as (HomeChargerSetupMapHelper, Continuation<Any?>) -> Any?)(this.outer, this)
    }
}

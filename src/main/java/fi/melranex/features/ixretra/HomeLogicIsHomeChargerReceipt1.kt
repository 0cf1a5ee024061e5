/*
 * Resume frame for isHomeChargerReceipt that has a savedReceipt field for a
 * GetLatestChargeResponse; on resume the method is re-entered with null in place of the receipt,
 * so the receipt is not passed again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fi.melranex.features.ixretra

import charging2.GetLatestChargeResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HomeLogicIsHomeChargerReceipt1(
    private val outer: HomeLogic,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedReceipt: GetLatestChargeResponse? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.outer.isHomeChargerReceipt(null, this)
    }
}

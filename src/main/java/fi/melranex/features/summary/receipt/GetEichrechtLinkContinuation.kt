/*
 * Continuation object for the suspending ReceiptViewModel.getEichrechtLink. On resumption it keeps
 * the raw result and re-enters that function with the owner and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.summary.receipt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetEichrechtLinkContinuation(
    @JvmField val owner: ReceiptViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var state: Any? = null
    @JvmField var value: String? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this call as a resumption
        label = label or Int.MIN_VALUE
        // The call goes through the ReceiptViewModel type, with the owner passed as an explicit
        // argument rather than as the receiver.
        return ReceiptViewModel.getEichrechtLink(owner, this)
    }
}

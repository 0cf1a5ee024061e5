/*
 * Continuation object for ReceiptViewModel.sendReceiptError. On resumption it records the raw
 * result, flags itself as resuming and re-enters sendReceiptError with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.summary.receipt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SendReceiptErrorContinuation(
    @JvmField val owner: ReceiptViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var viewModel: ReceiptViewModel? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this call as a resumption
        label = label or Int.MIN_VALUE
        // Both leading arguments are null on re-entry; only this object is passed along with the
        // owner.
        return owner.sendReceiptError(null, null, this)
    }
}

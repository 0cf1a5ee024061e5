/*
 * Continuation object for ReceiptViewModel.onDoneClickedWithEmailAddressFlow, with fields for the
 * view model, an email value typed as Serializable and the receipt data. On resumption it records
 * the raw result, sets the resuming flag and calls that function again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.summary.receipt

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import receiptmodel.ReceiptData

internal class OnDoneClickedWithEmailAddressFlowContinuation(
    @JvmField val owner: ReceiptViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var viewModel: ReceiptViewModel? = null
    @JvmField var email: Serializable? = null
    @JvmField var state: ReceiptData? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this call as a resumption
        label = label or Int.MIN_VALUE
        // The address argument is null on re-entry; only this object is passed along with the
        // owner.
        return ReceiptViewModel.onDoneClickedWithEmailAddressFlow(owner, null, this)
    }
}

/*
 * Continuation object for ReceiptViewModel.onCloseReceiptView, with a slot for a MutableStateFlow.
 * On resumption it records the raw result, flags itself as resuming and calls onCloseReceiptView
 * again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.summary.receipt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.MutableStateFlow

internal class OnCloseReceiptViewContinuation(
    @JvmField val owner: ReceiptViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var stateFlow: MutableStateFlow<*>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored without getOrThrow, so a failure is not raised here.
        this.result = result.value
        // The sign bit marks this call as a resumption
        label = label or Int.MIN_VALUE
        return owner.onCloseReceiptView(this)
    }
}

/*
 * Continuation object for ReceiptViewModel.checkRateAppStatus. When resumed, it records the
 * resumed value, flags itself as resuming and calls that method again with itself, so the
 * suspended call can carry on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.summary.receipt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import model.RateAppStatus

internal class CheckRateAppStatusContinuation(
    @JvmField val owner: ReceiptViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var viewModel: ReceiptViewModel? = null
    @JvmField var rateAppStatus: RateAppStatus? = null
    @JvmField var startMillis: Long = 0
    @JvmField var delayMillis: Long = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this call as a resumption
        label = label or Int.MIN_VALUE
        return owner.checkRateAppStatus(this)
    }
}

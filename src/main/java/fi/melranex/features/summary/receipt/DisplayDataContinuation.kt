/*
 * Continuation object for ReceiptViewModel.displayData. The file-level suppressions let it
 * subclass the standard library's internal ContinuationImpl and read the internal Result.value. On
 * resumption it stores the raw result, sets the resuming flag and re-enters displayData with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.summary.receipt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.MutableStateFlow
import charging2.GetLatestChargeResponse

internal class DisplayDataContinuation(
    @JvmField val owner: ReceiptViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var viewModel: ReceiptViewModel? = null
    @JvmField var response: GetLatestChargeResponse? = null
    @JvmField var flow: MutableStateFlow<*>? = null
    @JvmField var value: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Read without getOrThrow, so a failed resumption is not raised here; it is kept in value.
        this.value = result.value
        // The sign bit marks this call as a resumption
        label = label or Int.MIN_VALUE
        // A resumption always passes null as the first argument, so only this object carries state
        // back into the call.
        return owner.displayData(null, this)
    }
}

/*
 * Suspending combiner that answers true when receipt data is present and the suppressed flag is
 * false; it never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package fi.melranex.features.summary.receipt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import receiptmodel.ReceiptData

internal class ShouldShowEmailAddressLambda(
    arity: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(arity, continuation), Function3<ReceiptData?, Boolean, Continuation<Boolean>, Any?> {
    @JvmField var state: ReceiptData? = null
    @JvmField var suppressed: Boolean = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val state = this.state
        // For example, (data, false) gives true, (data, true) gives false and (null, false) gives
        // false.
        return !suppressed && state != null
    }

    /**
     * A fresh instance per call keeps the arguments from carrying over.
     */
    override fun invoke(p1: ReceiptData?, p2: Boolean, p3: Continuation<Boolean>): Any? {
        val lambda = ShouldShowEmailAddressLambda(3, p3 as Continuation<Any?>)
        lambda.state = p1
        lambda.suppressed = p2
        return lambda.invokeSuspend(Result.success(Unit))
    }
}

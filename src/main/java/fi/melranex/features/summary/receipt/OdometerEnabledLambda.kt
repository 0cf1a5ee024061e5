/*
 * Suspending combiner that answers true when the enabled flag is set and receipt data is present;
 * it never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package fi.melranex.features.summary.receipt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import receiptmodel.ReceiptData

internal class OdometerEnabledLambda(
    arity: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(arity, continuation), Function3<Boolean, ReceiptData?, Continuation<Boolean>, Any?> {
    @JvmField var enabled: Boolean = false
    @JvmField var state: ReceiptData? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val enabled = this.enabled
        val state = this.state
        // For example, (true, null) gives false and (false, data) gives false; only (true, data)
        // gives true.
        return enabled && state != null
    }

    /**
     * Each call fills a fresh instance, so no state carries over from one call to the next.
     */
    override fun invoke(p1: Boolean, p2: ReceiptData?, p3: Continuation<Boolean>): Any? {
        val lambda = OdometerEnabledLambda(3, p3 as Continuation<Any?>)
        lambda.enabled = p1
        lambda.state = p2
        return lambda.invokeSuspend(Result.success(Unit))
    }
}

/*
 * Suspending handler for ReceiptLoaded that only returns Unit. It never suspends and only rethrows
 * a failure handed to invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package fi.melranex.features.summary.receipt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import receiptmodel.ReceiptLoaded

internal class ViewActionLambda(
    arity: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(arity, continuation), Function2<ReceiptLoaded, Continuation<Unit>, Any?> {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is ignored, so the ReceiptLoaded is never kept on the instance.
        return ViewActionLambda(2, completion as Continuation<Any?>)
    }

    override fun invoke(p1: ReceiptLoaded, p2: Continuation<Unit>): Any? {
        // A new instance is built for each call and finishes at once.
        return (create(p1, p2) as ViewActionLambda).invokeSuspend(Result.success(Unit))
    }
}

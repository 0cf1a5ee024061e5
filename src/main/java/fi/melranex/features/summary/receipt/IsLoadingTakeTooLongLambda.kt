/*
 * Suspending predicate over a nullable ReceiptData that waits and then reports whether loading is
 * taking too long. With no data it waits five seconds and answers true; with data it waits 300
 * milliseconds and answers false. Each invoke builds a fresh instance that holds the argument in
 * state, then runs invokeSuspend. That method suspends in delay and, when resumed, uses label to
 * find the branch it was in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package fi.melranex.features.summary.receipt

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import receiptmodel.ReceiptData

internal class IsLoadingTakeTooLongLambda(
    arity: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(arity, continuation), Function2<ReceiptData?, Continuation<Boolean>, Any?> {
    /**
     * The ReceiptData argument copied in by create; null selects the long wait.
     */
    @JvmField var state: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Stays true only on the null-data path; both paths that saw data clear it.
        var tookTooLong = true
        when (label) {
            0 -> {
                // A failure passed in on the first start is rethrown before any waiting begins.
                result.getOrThrow()
                // Calls the suspending delay with this object as its continuation
                val delayCall: suspend (Duration) -> Unit = ::delay
                if (state == null) {
                    val timeout = 5.toDuration(DurationUnit.SECONDS)
                    // The label is set before delay starts, so a later resume lands in the
                    // matching branch: 1 for the five-second wait, 2 for the 300 ms wait.
                    label = 1
                    if (delayCall.startCoroutineUninterceptedOrReturn(timeout, this) == suspended) {
                        return suspended
                    }
                } else {
                    val timeout = 300.toDuration(DurationUnit.MILLISECONDS)
                    label = 2
                    if (delayCall.startCoroutineUninterceptedOrReturn(timeout, this) == suspended) {
                        return suspended
                    }
                    tookTooLong = false
                }
            }
            // Resumed after the five-second wait, so the answer stays true.
            1 -> result.getOrThrow()
            2 -> {
                result.getOrThrow()
                tookTooLong = false
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return tookTooLong
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = IsLoadingTakeTooLongLambda(2, completion as Continuation<Any?>)
        lambda.state = value
        return lambda
    }

    override fun invoke(p1: ReceiptData?, p2: Continuation<Boolean>): Any? {
        return (create(p1, p2) as IsLoadingTakeTooLongLambda).invokeSuspend(Result.success(Unit))
    }
}

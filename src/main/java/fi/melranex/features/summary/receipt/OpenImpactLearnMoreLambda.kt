/*
 * Opens the URL stored under the impact learn-more resource key through the owner's navigation
 * view model. There is one possible suspension: label 0 starts openUrlFromKey, and label 1 handles
 * the resume by checking the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package fi.melranex.features.summary.receipt

import app.resourcestring.ResourceStringKeys
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class OpenImpactLearnMoreLambda(
    @JvmField val owner: ReceiptViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val attachable = owner.attachable
                val key = ResourceStringKeys.UrlImpactLearnMore
                // The label is set before the call so that a resumption after suspension skips the
                // open step.
                label = 1
                if (attachable.openUrlFromKey(key, this) == suspended) {
                    return suspended
                }
            }
            // A failed open is rethrown here instead of being ignored.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OpenImpactLearnMoreLambda(owner, completion as Continuation<Any?>)
    }

    /**
     * Each call gets a new instance from create.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OpenImpactLearnMoreLambda).invokeSuspend(Result.success(Unit))
    }
}

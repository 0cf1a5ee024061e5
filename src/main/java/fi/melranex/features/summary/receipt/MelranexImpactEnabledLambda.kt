/*
 * Suspending combiner of two flags that answers true only when both are true; it never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package fi.melranex.features.summary.receipt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class MelranexImpactEnabledLambda(
    arity: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(arity, continuation), Function3<Boolean, Boolean, Continuation<Boolean>, Any?> {
    @JvmField var impactFlag: Boolean = false
    @JvmField var odometerFlag: Boolean = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return odometerFlag && impactFlag
    }

    /**
     * A new instance for each call keeps the flags from leaking between calls. The first argument
     * goes to odometerFlag and the second to impactFlag, so (true, false) gives false.
     */
    override fun invoke(p1: Boolean, p2: Boolean, p3: Continuation<Boolean>): Any? {
        val lambda = MelranexImpactEnabledLambda(3, p3 as Continuation<Any?>)
        lambda.odometerFlag = p1
        lambda.impactFlag = p2
        return lambda.invokeSuspend(Result.success(Unit))
    }
}

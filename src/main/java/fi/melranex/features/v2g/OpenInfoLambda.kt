/*
 * Coroutine body that opens an info dialog through the view model's attachable. It passes openDial
 * a fixed DialogIconResource and OpenInfoLambdaInner as the navigation-options block, then
 * finishes with Unit.
 */
package fi.melranex.features.v2g

import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class OpenInfoLambda(private val viewModel: V2gSetupViewModel, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // label is set to 1 before the call so that, if openDial suspends, the resumption
                // enters state 1. State 1 only rethrows a failure from the dialog call and then
                // returns Unit.
                if (viewModel.attachable.openDial(DialogIconResource(2131362009), OpenInfoLambdaInner, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> {
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }

        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): kotlin.Any? {
        // Each invoke starts a new instance at label 0 instead of reusing this one.
        return (create(p1, p2) as OpenInfoLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: kotlin.Any?, completion: Continuation<*>): Continuation<Unit> {
        return OpenInfoLambda(viewModel, completion as Continuation<Any?>)
    }
}

/*
 * Coroutine run when a value is picked. It stores selectedValue in selectedHour, waits for the
 * first averageStateOfCharge from analytics, and sets enabled to false when that average differs
 * from the pick. It never sets enabled to true, so a matching value leaves the flag as it was.
 */
package fi.melranex.features.v2g

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class StateOfChargeLambda(private val viewModel: V2gSetupViewModel, val selectedValue: Int, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        val value: kotlin.Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                // The pick is stored before the suspension, so it stays recorded even if reading
                // the average fails.
                viewModel.selectedHour.value = selectedValue

                label = 1
                // first suspends until the flow emits once and then stops collecting. An empty
                // flow makes it throw NoSuchElementException.
                value = viewModel.analytics.averageStateOfCharge.first(this)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> {
                value = result.getOrThrow()
            }

            else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }

        // If the pick is 80 and the average is 80, enabled is left unchanged. If the pick is 80
        // and the average is 65, enabled becomes false. A non-Int average makes the cast throw.
        if( (value as Int ) != selectedValue) {
            viewModel.enabled.value = false
        }

        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): kotlin.Any? {
        return (create(p1, p2) as StateOfChargeLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: kotlin.Any?, completion: Continuation<*>): Continuation<Unit> {
        return StateOfChargeLambda( viewModel, selectedValue, completion as Continuation<Any?>)
    }
}

/*
 * Coroutine that saves charging settings. It takes viewModel.v2gLogic as the SaveSettings target,
 * waits for getHourOnly to give the ready-by value, reads selectedHour as the desired state of
 * charge and passes both to saveValues. State 0 starts and awaits the hour, state 1 resumes with
 * it, and state 2 resumes after saveValues.
 */
package fi.melranex.features.v2g

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class SaveLambda(private val viewModel: V2gSetupViewModel, completion: Continuation<Any?>?) :
SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Holds the target across the getHourOnly suspension so that state 1 can pick it up again.
     */
    var settings: SaveSettings? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        val value: kotlin.Any?
        val settings: SaveSettings?
        when (label) {
            0 -> {
                result.getOrThrow()
                settings = viewModel.v2gLogic
                this.settings = settings

                label = 1
                value = viewModel.getHourOnly(this)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> {
                settings = this.settings
                value = result.getOrThrow()
            }

            2 -> {
                result.getOrThrow()
                return Unit
            }

            else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }

        // Both casts throw if a value is not an Int, for example when selectedHour still holds
        // null.
        val readyByTime = (value as Int)
        val desiredStateOfCharge = (viewModel.selectedHour.value) as Int
        // The field is cleared before the next suspension, and the local settings keeps the
        // reference for the call below.
        this.settings = null

        // Label 2 is set before saveValues, so a later resumption only rethrows a failure and
        // returns Unit.
        label = 2
        if (settings!!.saveValues(
                readyByTime,
                desiredStateOfCharge,
                this
            ) === COROUTINE_SUSPENDED
        ) return COROUTINE_SUSPENDED

        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): kotlin.Any? {
        return (create(p1, p2) as SaveLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: kotlin.Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveLambda(viewModel, completion as Continuation<Any?>)
    }
}

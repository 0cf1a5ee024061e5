/*
 * Coroutine that stores settings for the current charge and then closes the screen. It waits for
 * getTime2, writes the Date into v2gLogic.date, copies selectedHour into v2gLogic.stateOfCharge
 * and calls attachable.closeCurrent. State 0 starts and awaits the time, state 1 resumes with it,
 * and state 2 resumes after closing.
 */
package fi.melranex.features.v2g

import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class SaveSettingsForCurrentChargeLambda(
    private val viewModel: V2gSetupViewModel,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var settings: SaveSettings? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        val value: kotlin.Any?
        val settings: SaveSettings?
        when (label) {
            0 -> {
                result.getOrThrow()
                // date is written through the instance captured here, while stateOfCharge is
                // written through whatever viewModel.v2gLogic refers to when state 1 runs.
                settings = viewModel.v2gLogic
                this.settings = settings

                label = 1
                value = viewModel.getTime2(this)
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

        // Throws ClassCastException if getTime2 resumes with anything other than a Date.
        settings!!.date = value as Date

        // A null selectedHour makes this cast throw after date has already been written.
        val desiredStateOfCharge = (viewModel.selectedHour.value) as Int
        viewModel.v2gLogic.stateOfCharge = desiredStateOfCharge
        this.settings = null

        label = 2
        // Closing comes after both writes, so the values are in place before the screen goes.
        // Label 2 makes a resumption only rethrow a failure.
        if (viewModel.attachable.closeCurrent(this) === COROUTINE_SUSPENDED)
            return COROUTINE_SUSPENDED

        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): kotlin.Any? {
        return (create(p1, p2) as SaveSettingsForCurrentChargeLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: kotlin.Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveSettingsForCurrentChargeLambda(viewModel, completion as Continuation<Any?>)
    }
}

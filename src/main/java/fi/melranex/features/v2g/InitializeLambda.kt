/*
 * Runs the view model's start-up step as a coroutine. It sets the loading flag from the enabled
 * argument, waits for v2gLogic.getTime, copies the returned Date into a Calendar and stores the
 * text in formattedTime. Label 0 is the first run, and label 1 is the resumption after getTime
 * suspended.
 */
package fi.melranex.features.v2g

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the time and formats it as hours and minutes, e.g. "16:35".
 */
internal class InitializeLambda(private val viewModel: V2gSetupViewModel, private val enabled: Boolean, completion: Continuation<Any?>?) :
SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * calendar is the working copy, while localCalendar holds the same instance across the
     * suspension so that state 1 can restore it.
     */
    var calendar: Calendar? = null
    var localCalendar: Calendar? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        val value: kotlin.Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                // isLoading takes the enabled argument as it is.
                viewModel.isLoading.value = enabled

                this.calendar = Calendar.getInstance()
                this.localCalendar = this.calendar

                this.label = 1
                value = viewModel.v2gLogic.getTime(this)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> {
                calendar = this.localCalendar
                value = result.getOrThrow()
            }

            else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }

        // A failed getTime has already thrown in getOrThrow, and a result that is not a Date
        // throws ClassCastException here.
        calendar?.time = value as Date

        // HH gives 24-hour time, so 9:05 PM becomes 21:05, and the default locale is read on each
        // run.
        viewModel.formattedTime = SimpleDateFormat(
            "HH:mm",
            Locale.getDefault()
        ).format(calendar?.time)

        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): kotlin.Any? {
        // Each invoke builds a fresh copy through create and starts it at label 0 with a
        // successful Unit result, so every launch has its own state.
        return (create(p1, p2) as InitializeLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: kotlin.Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope argument is dropped, and only the view model, the flag and the completion
        // carry over.
        return InitializeLambda(viewModel, enabled, completion as Continuation<Any?>)
    }
}

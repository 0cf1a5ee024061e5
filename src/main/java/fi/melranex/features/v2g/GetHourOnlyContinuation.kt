package fi.melranex.features.v2g

import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds getHourOnly's state across suspension: the label, the result and the calendars that must
 * survive between resumptions.
 */
internal class GetHourOnlyContinuation(private val viewModel: V2gSetupViewModel, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: kotlin.Any? = null
    var label: Int = 0
    var calendar: Calendar? = null
    var otherCalendar: Calendar? = null

    override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // The sign bit marks this call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        // getHourOnly is re-entered with this continuation and reads its saved fields to continue.
        return viewModel.getHourOnly(this)
    }
}

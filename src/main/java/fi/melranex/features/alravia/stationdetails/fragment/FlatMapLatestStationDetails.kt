/*
 * Forwards the view model's isLoadingFlow, wrapped in a ResetFlagAction, into a given collector
 * for each StationDetails value passed to invoke. Each invoke copies the view model into a fresh
 * instance holding the collector and value, then runs invokeSuspend. label makes a two-step state
 * machine: state 0 builds the wrapped flow and starts FlowUtils.collectFlow, and state 1 completes
 * after that collection resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.alravia.stationdetails.fragment

import kotlinx.coroutines.flow.FlowCollector
import app.flow.core.FlowUtils
import app.flow.mapping.ResetFlagAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import app.deeplink.StationDetails

@Suppress("UNCHECKED_CAST")
class FlatMapLatestStationDetails(
    @JvmField val viewModel: StationDetailViewModel,
    completion: Continuation<*>?,
) : SuspendLambda(3, completion as Continuation<Any?>?),
    Function3<FlowCollector<Any?>, StationDetails?, Continuation<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var collector: FlowCollector<Any?>? = null

    @JvmField
    var value: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                result.getOrThrow()
                val collector = this.collector
                // A new ResetFlagAction is built on every run, so each invocation collects its own
                // wrapper around the view model's isLoadingFlow.
                val flow = ResetFlagAction(viewModel.isLoadingFlow, 3)
                this.label = 1
                if (FlowUtils.collectFlow(this, flow, collector) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            // On resume, a failure from the collection is rethrown before Unit is returned.
            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }

    override fun invoke(
        collector: FlowCollector<Any?>,
        value: StationDetails?,
        continuation: Continuation<Unit>,
    ): Any? {
        // Returns COROUTINE_SUSPENDED when collection suspends, or Unit once it has finished
        // without suspending.
        val lambda = FlatMapLatestStationDetails(this.viewModel, continuation)
        lambda.collector = collector
        lambda.value = value
        return lambda.invokeSuspend(Result.success(Unit as Any?))
    }
}

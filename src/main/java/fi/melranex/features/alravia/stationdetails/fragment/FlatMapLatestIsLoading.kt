/*
 * Forwards the view model's loadingFlow into a given collector for each Boolean value passed to
 * invoke. invoke copies the view model into a fresh instance together with the collector and
 * value, then runs invokeSuspend. label drives two states: state 0 starts FlowUtils.collectFlow,
 * and state 1 completes once a suspended collection resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.alravia.stationdetails.fragment

import kotlinx.coroutines.flow.FlowCollector
import app.flow.core.FlowUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

@Suppress("UNCHECKED_CAST")
class FlatMapLatestIsLoading(
    @JvmField val viewModel: StationDetailViewModel,
    completion: Continuation<*>?,
) : SuspendLambda(3, completion as Continuation<Any?>?),
    Function3<FlowCollector<Any?>, Boolean?, Continuation<Unit>, Any?> {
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
                val flow = this.viewModel.loadingFlow
                // Setting label first makes the later resume take branch 1; re-running branch 0
                // would start collecting the flow again.
                this.label = 1
                if (FlowUtils.collectFlow(this, flow, collector) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            // On resume, a failure from the collection is rethrown here; otherwise the run ends
            // with Unit.
            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }

    override fun invoke(
        collector: FlowCollector<Any?>,
        value: Boolean?,
        continuation: Continuation<Unit>,
    ): Any? {
        // The view model is the only state carried over from this instance; label starts again at
        // 0.
        val lambda = FlatMapLatestIsLoading(this.viewModel, continuation)
        lambda.collector = collector
        lambda.value = value
        return lambda.invokeSuspend(Result.success(Unit as Any?))
    }
}

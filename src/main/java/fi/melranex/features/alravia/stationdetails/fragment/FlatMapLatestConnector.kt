/*
 * Forwards one flow into a given collector for each ConnectorViewModel value passed to invoke.
 * Each invoke builds a fresh instance holding the collector and the connector, then runs
 * invokeSuspend. invokeSuspend is a two-state machine keyed on label: state 0 picks the
 * connector's declaredSellerAssets, or a one-item flow of null, and hands it to
 * FlowUtils.collectFlow; state 1 finishes after a suspended collection resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.flow.core.FlowUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/**
 * arity is passed to SuspendLambda exactly as the caller gives it, unlike the fixed arity used by
 * the other step classes here.
 */
@Suppress("UNCHECKED_CAST")
class FlatMapLatestConnector(
    arity: Int,
    completion: Continuation<*>?,
) : SuspendLambda(arity, completion as Continuation<Any?>?),
    Function3<FlowCollector<Any?>, ConnectorViewModel?, Continuation<Unit>, Any?> {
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
                // A failed start result is rethrown here before any field is read.
                result.getOrThrow()
                val collector = this.collector
                val connector = this.value as ConnectorViewModel?
                // Without a connector or its assets, a flow of a single null is emitted instead.
                val flow = connector?.declaredSellerAssets ?: FlowUtils.flowOf(null)
                // label must become 1 before collecting, so a resume after suspension enters
                // branch 1 instead of calling collectFlow a second time.
                this.label = 1
                if (FlowUtils.collectFlow(this, flow, collector) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }

    override fun invoke(
        collector: FlowCollector<Any?>,
        value: ConnectorViewModel?,
        continuation: Continuation<Unit>,
    ): Any? {
        // A new instance per call keeps label, collector and value separate for each connector;
        // invoke never changes this object's own fields.
        val lambda = FlatMapLatestConnector(3, continuation)
        lambda.collector = collector
        lambda.value = value
        return lambda.invokeSuspend(Result.success(Unit as Any?))
    }
}

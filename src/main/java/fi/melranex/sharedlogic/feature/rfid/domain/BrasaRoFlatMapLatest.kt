/*
 * Acts as the transform that FlowUtils.transformLatest applies to the login-state flow. For each
 * Boolean, invoke builds a fresh instance holding the collector. invokeSuspend then forwards the
 * tags flow into that collector, after passing it through FlowUtils.distinctValues and
 * transforming it with BrasaRoInnerFlatMapLatest. The label field is the only progress state, so a
 * resume after suspension just rethrows any failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package fi.melranex.sharedlogic.feature.rfid.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.domain.models.ChargingTag
import app.flow.core.FlowUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// On every Boolean emission switches to the charging tags flow.
class BrasaRoFlatMapLatest(private val owner: RetrieveBrasaRo,
                     continuation: Continuation<Any?>?,
                     private val flow: Flow<List<ChargingTag>?>) :
    SuspendLambda(3, continuation), Function3<FlowCollector<List<ChargingTag>?>, Boolean, Continuation<in Unit>?, Any?> {
    private var label = 0
    private lateinit var collector: FlowCollector<List<ChargingTag>?>
    private var value: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val collector = this.collector

                // The inner transform is given the same tags flow, which it emits after its
                // optional refresh.
                val mappedFlow = FlowUtils.transformLatest(FlowUtils.distinctValues(flow), BrasaRoInnerFlatMapLatest(owner, null, flow))
                label = 1
                // Label becomes 1 before emitAll so that a resume lands in branch 1 rather than
                // starting the forwarding again.
                if (FlowUtils.emitAll(this, mappedFlow, collector) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(collector: FlowCollector<List<ChargingTag>?>,
                        result: Boolean,
                        continuation: Continuation<in Unit>?): Any? {
        return BrasaRoFlatMapLatest(owner, continuation as Continuation<Any?>?, flow).also {
            it.collector = collector
            it.value = result
        }.invokeSuspend(Result.success(Unit))
    }
}

/*
 * Serves as the per-value transform inside BrasaRoFlatMapLatest. invoke copies the collector and
 * the current tags into a new instance. invokeSuspend then steps through labels 0 to 2, possibly
 * calling owner.refresh, and then forwards the whole tags flow to the collector with emitAll.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package fi.melranex.sharedlogic.feature.rfid.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.domain.models.ChargingTag
import app.flow.core.FlowUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

// Refreshes the tags when none are present yet, then emits the tags flow.
class BrasaRoInnerFlatMapLatest(private val owner: RetrieveBrasaRo,
                          continuation: Continuation<Any?>?,
                          private val flow: Flow<List<ChargingTag>?>) :
    SuspendLambda(3, continuation),
    Function3<FlowCollector<List<ChargingTag>?>, List<ChargingTag>?, Continuation<in Unit>?, Any?> {

    private var label = 0
    private var collector: FlowCollector<List<ChargingTag>?>? = null
    private var value: List<ChargingTag>? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // Only null triggers a refresh; an empty list, such as an account with zero stored
                // tags, skips straight to emitAll.
                if (value == null) {
                    // A failed refresh is ignored and the tags flow is emitted anyway
                    try {
                        label = 1
                        // Label 1 is set before the call so that a suspended refresh resumes into
                        // the branch that discards its outcome.
                        if ((owner::refresh).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
            // Any failure delivered on resume is wrapped rather than thrown, and control falls
            // through to emitAll.
            1 -> runCatching { result.getOrThrow() }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val collector = this.collector!!
        this.collector = null
        // Label 2 makes a resume after emitAll suspends return Unit instead of repeating the
        // refresh or the emit.
        label = 2
        if (FlowUtils.emitAll(this, flow, collector) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    override fun invoke(
        collector: FlowCollector<List<ChargingTag>?>,
        result: List<ChargingTag>?,
        continuation: Continuation<in Unit>?
    ): Any? {
        return BrasaRoInnerFlatMapLatest(owner, continuation as Continuation<Any?>?, flow).also {
            it.collector = collector
            it.value = result
        }.invokeSuspend(Result.success(Unit))
    }
}

/*
 * Suspend lambda that, given a FlowCollector, builds a DeepLinkCollector over the loader's deep
 * link loading source and hands it to w0_2.j, finishing when that call does. invoke makes a fresh
 * copy through create and starts it, so each collection has its own label and scope. invokeSuspend
 * is a two-state machine: state 0 sets up and starts the work, and state 1 handles the resume
 * after suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package fi.melranex.sharedlogic.feature.deeplink.domain

import app.deeplink2.DeepLinkCollector
import k5.w0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

internal class RetrieveDeepLinkLoadingBlock(
    private val loader: DeepLinkLoader,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<FlowCollector<Any?>, Continuation<Unit>, Any?> {
    private var label: Int = 0
    private var scope: Any? = null
    override fun invoke(value: FlowCollector<Any?>, completion: Continuation<Unit>): Any? {
        // Starts with a successful Unit result, so state 0 has no failure to rethrow.
        return (this.create(value, completion) as RetrieveDeepLinkLoadingBlock).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = RetrieveDeepLinkLoadingBlock(loader, completion as Continuation<Any?>)
        // Keeps the collector passed to invoke for state 0 to read.
        cont.scope = value
        return cont
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val flowCollector = this.scope as FlowCollector<Any?>
                // Each run gets a new reference and a counter starting at 0, which only this run's
                // DeepLinkCollector receives.
                val mapper = AtomicReference<Any?>(null)
                val index = AtomicLong(0)
                val collector = DeepLinkCollector(
                    w0_2.o(loader.deepLinkDataSource.loading),
                    index,
                    loader,
                    flowCollector,
                    mapper,
                    0,
                )
                // The label is set before the call, so a resume after suspension lands in state 1.
                this.label = 1
                if (w0_2.j(this, collector) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // Rethrows any failure delivered on resume; otherwise the lambda returns Unit.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

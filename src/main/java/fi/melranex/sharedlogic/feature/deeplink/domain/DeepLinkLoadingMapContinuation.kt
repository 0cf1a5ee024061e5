/*
 * Holds the state of a suspended emit on a DeepLinkLoadingCollector. On resume it stores the value
 * it was given and calls sourceFlow.emit again with a null value and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fi.melranex.sharedlogic.feature.deeplink.domain

import app.deeplink2.DeepLinkLoadingCollector
import app.deeplink.DeepLinkItem
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeepLinkLoadingMapContinuation : ContinuationImpl {
    var mappedFlow: DeepLinkLoadingCollector? = null

    var collector: FlowCollector<*>? = null

    var state: DeepLinkItem? = null

    var result: Any? = null

    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit of label and keeps its lower bits before handing this continuation back
        // to emit.
        label = label or Int.MIN_VALUE
        return sourceFlow.emit(null, this)
    }

    private val sourceFlow: DeepLinkLoadingCollector

    constructor(sourceFlow: DeepLinkLoadingCollector, continuation: Continuation<Any?>?) : super(continuation) {
        this.sourceFlow = sourceFlow
    }
}

/*
 * Holds the state of a suspended emit on a CaseMappingCollector. On resume it stores the value it
 * was given, sets the top bit of label and calls sourceFlow.emit again with a null value and
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fi.melranex.sharedlogic.feature.deeplink.domain

import app.viewstate.CaseMappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetrievePendingDeepLinkMapContinuation : ContinuationImpl {
    var result: Any? = null

    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return sourceFlow.emit(null, this)
    }

    private val sourceFlow: CaseMappingCollector

    constructor(sourceFlow: CaseMappingCollector, continuation: Continuation<Any?>?) : super(continuation) {
        this.sourceFlow = sourceFlow
    }
}

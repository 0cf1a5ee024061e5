/*
 * Holds the result and label of a suspended CommonDialogHandler.onApiErrorChanged call; on resume
 * it re-enters that method with a null error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fi.melranex.ui.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of CommonDialogHandler.onApiErrorChanged; resumes the handler's state machine.
class OnApiErrorChangedContinuation(
    val handler: CommonDialogHandler,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting only the sign bit leaves the low bits of label unchanged.
        this.label = this.label or Int.MIN_VALUE
        return handler.onApiErrorChanged(null, this)
    }
}

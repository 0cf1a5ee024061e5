/*
 * Holds the state for resuming CaseMappingCollector.emit. invokeSuspend stores the delivered
 * result, sets the top bit of label with Integer.MIN_VALUE, and re-enters emit with this object as
 * the continuation.
 */
package fi.melranex.sharedlogic.feature.rfid.domain

import app.viewstate.CaseMappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes the emit call of the filterNot collector.
class FilterNotContinuation(private val it: CaseMappingCollector,
                            completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var `$result`: Any? = null
    var label = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.`$result` = `$result`
        label = label or Integer.MIN_VALUE
        return it.emit(null, this)
    }
}

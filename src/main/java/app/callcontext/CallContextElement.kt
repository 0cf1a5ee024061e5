/*
 * Wraps a CoroutineContext so that it can be stored as one element of another context and found by
 * its Key.
 */
package app.callcontext

import kotlin.coroutines.CoroutineContext

internal class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<CallContextElement>

    override val key: CoroutineContext.Key<*>
        get() = Key

    /**
     * Folding visits only this element, not the wrapped callContext.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }
}

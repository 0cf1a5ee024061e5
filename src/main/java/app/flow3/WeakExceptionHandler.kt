/*
 * Coroutine exception handler element keyed by C_2.n. It rethrows each exception until setHandler
 * supplies a callback, and setHandler also passes this element once to its weakly held owner.
 */
package app.flow3

import Vb.C_2
import Vb.D_2
import app.di.lambdas.LaunchAction
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Exception handler that rethrows until a handler is set; setting one notifies the weakly held owner once. */
class WeakExceptionHandler(owner: LaunchAction) :
    AbstractCoroutineContextElement(C_2.n),
    D_2 {

    @JvmField
    var handler: ((Throwable) -> Unit)? = null
    @JvmField
    val ownerRef: WeakReference<LaunchAction> = WeakReference(owner)

    override fun S0(context: CoroutineContext, exception: Throwable) {
        val h = handler ?: throw exception
        h(exception)
    }

    fun setHandler(handler: (Throwable) -> Unit) {
        this.handler = handler
        val ownerCallback = ownerRef.get() as ((WeakExceptionHandler) -> Unit)?
        ownerCallback?.invoke(this)
        // Clearing the reference means later setHandler calls only replace the handler and never
        // call the owner again.
        ownerRef.clear()
    }
}

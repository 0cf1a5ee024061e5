package app.logging.lazy

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Coroutine calls in the argument order of the Java classes that make them. */
object Coroutines {
    /** withContext(context, block) for a caller holding its own continuation: the result or the suspension marker. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withDispatcher(continuation: Continuation<*>, context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        suspend { withContext(context, block) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

package app.logging.lazy

import androidx.lifecycle.ViewModel
import app.activityresult.HostBinding
import app.ui3.ActivityResultOwner
import flows.createFlowsHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.scope.Scope

/** Coroutine calls in the argument order of the Java classes that make them. */
object Coroutines {
    /** withContext(context, block) for a caller holding its own continuation: the result or the suspension marker. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withDispatcher(continuation: Continuation<*>, context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        suspend { withContext(context, block) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    @JvmStatic
    fun withContext(continuation: Continuation<*>, context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        withDispatcher(continuation, context, block)

    /** coroutineScope(block) for a caller holding its own continuation. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runInScope(block: suspend CoroutineScope.() -> Any?, continuation: Continuation<*>): Any? =
        suspend { coroutineScope(block) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** scope.launch with the defaults that a null context or start stands for. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, flags: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    fun newLauncher() = createFlowsHandler()

    /** Attaches a view model that acts through its screen to the screen whose scope built it. */
    @JvmStatic
    fun track(scope: Scope, model: ViewModel?) {
        val owner = (scope.getSource<Any>() as Any?) as? ActivityResultOwner ?: return
        (model as? HostBinding<*>)?.attach(owner)
    }
}

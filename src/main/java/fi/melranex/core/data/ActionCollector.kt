package fi.melranex.core.data

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Gives values to [action] and reports its failures to the exception handler of [scope]. */
class ActionCollector<T>(val scope: CoroutineScope, val action: suspend (T) -> Unit) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        try {
            action(value)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            // Without a handler in the context the failure is dropped, and the next value is still
            // delivered.
            scope.coroutineContext[CoroutineExceptionHandler]?.handleException(scope.coroutineContext, throwable)
        }
    }
}

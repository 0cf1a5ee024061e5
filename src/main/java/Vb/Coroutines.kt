package Vb

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.cancel as cancelScope

// kotlinx.coroutines under the short names that the app's files use.

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias H_2 = kotlinx.coroutines.CoroutineScope
typealias Deferred<T> = kotlinx.coroutines.Deferred<T>
typealias B_2 = CoroutineDispatcher
typealias h0_2 = ExecutorCoroutineDispatcher
typealias j_2<T> = CancellableContinuation<T>

/** CoroutineScope.cancel */
fun kotlinx.coroutines.CoroutineScope.cancel(cause: kotlinx.coroutines.CancellationException? = null) =
    cancelScope(cause)

/** CancellableContinuation.cancel under its short name. */
fun <T> CancellableContinuation<T>.p(cause: Throwable?): Boolean = cancel(cause)

/** The key of CoroutineExceptionHandler under its short name: n. */
object C_2 {
    @JvmField
    val n: CoroutineExceptionHandler.Key = CoroutineExceptionHandler
}

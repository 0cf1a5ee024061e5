/*
 * Wraps a launcher, context, start mode and block so that a coroutine is launched once an
 * exception handler is supplied.
 */
package app.di.lambdas

import kotlinx.coroutines.CoroutineExceptionHandler as ExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.CoroutineContext

class LaunchAction(
    val coroutineLauncher: CoroutineLauncher,
    val coroutineContext: CoroutineContext,
    val coroutineStart: CoroutineStart,
    val block: suspend CoroutineScope.() -> Unit
) : (ExceptionHandler) -> Unit {

    /**
     * Each call launches a new job, and adding the handler replaces any exception handler already
     * present in coroutineContext.
     */
    override fun invoke(handler: ExceptionHandler) {
        coroutineLauncher.launchJob(
            context = coroutineContext + handler,
            start = coroutineStart,
            block = block
        )
    }
}

package retrofit2

import coroutines.AppDispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * Suspends the caller and resumes it with this exception from a task handed to the dispatcher.
 */
@PublishedApi
internal suspend fun Exception.suspendAndThrow(): Nothing =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        AppDispatchers.dispatcher.dispatch(continuation.context) {
            continuation.intercepted().resumeWithException(this)
        }
        // Returning COROUTINE_SUSPENDED means the exception reaches the caller only from the
        // dispatched task, never synchronously.
        COROUTINE_SUSPENDED
    }

package disposables

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Events posted to a view model from outside its screens; each subscriber collects them in [scope]. */
class EventBus<T>(private val scope: CoroutineScope) {
    private val posted = MutableSharedFlow<T>(extraBufferCapacity = 1)

    fun events(): EventBus<T> = this

    fun observable(): EventBus<T> = this

    /** Posts [event] to the subscribers. */
    fun post(event: T) = posted.tryEmit(event)

    fun subscribe(action: (T) -> Unit): Job = scope.launch { posted.collect { action(it) } }
}

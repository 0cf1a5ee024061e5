package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** LifecycleCoroutineScope under its short name: c = launchWhenStarted. */
class s_2(private val scope: LifecycleCoroutineScope) : CoroutineScope by scope {
    fun c(block: suspend CoroutineScope.() -> Unit): Job = scope.launchWhenStarted(block)
}

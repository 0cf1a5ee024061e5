package kotlinx.coroutines.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** FlowKt under its short name: d = launchIn. */
object d_2 {
    @JvmStatic
    fun d(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}

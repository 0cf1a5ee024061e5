package extensions

import fi.melranex.core.util.Flows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** [Flows.launchJob] under the name that the helpers call. */
fun Flows.launch(block: suspend CoroutineScope.() -> Unit): Job = launchJob(block = block)

package coroutines

import fi.melranex.core.util.Flows
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Launches [block] in the scope of a view model or logic class. Bit 1 of [defaults] set means no
 * context was given, so the scope's own context applies.
 */
fun launch(launcher: Flows, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
    launcher.launchJob(if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context, CoroutineStart.DEFAULT, block)

/** [Flows.launchJob] in the form its Java callers use. */
fun launchJob(launcher: Flows, block: suspend CoroutineScope.() -> Unit): Job = launcher.launchJob(block = block)

/** [launch] with the scope's own context, in the form the Kotlin view models call. */
fun Flows.launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launchJob(block = block)

/** [flow] shared in the default scope; a later subscriber gets its latest value, as a state's first() asks. */
fun <T> Flows.shareFlow(flow: Flow<T>): SharedFlow<T> = flow.share(1)

/** [launchCoroutine] in the form the map screen calls. */
fun Flows.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block)

/*
 * Each method forwards to one kotlinx.coroutines operator with its parameters reordered;
 * @JvmStatic lets Java call them on the class directly.
 */
package flowtools

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

/** Flow operators in the argument order of the Java classes that call them. */
object FlowOperators {
    @JvmStatic
    fun <T> asReadOnly(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()

    @JvmStatic
    fun <T, R> transformFlow(transform: suspend (T) -> R, flow: Flow<T>): Flow<R> = flow.map(transform)

    /**
     * Replay comes first here but last in the library call; a replay of 0 gives late collectors no
     * past values.
     */
    @JvmStatic
    fun <T> shareIn(replay: Int, scope: CoroutineScope, flow: Flow<T>, started: SharingStarted): SharedFlow<T> =
        flow.shareIn(scope, started, replay)

    /**
     * A new upstream value cancels the transform still running; the collector arrives as an
     * ordinary first argument.
     */
    @JvmStatic
    fun <T, R> transformLatest(flow: Flow<T>, transform: suspend (FlowCollector<R>, T) -> Unit): Flow<R> =
        flow.transformLatest { transform(this, it) }
}

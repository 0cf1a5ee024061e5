package fi.melranex.core.data

import androidx.lifecycle.SavedStateHandle
import fi.melranex.core.util.tickerFlow
import fi.melranex.core.util.Flows
import java.time.LocalTime
import jobs.LazyJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class FlowsHandler : Flows {

    /**
     * Must be assigned before any launch, state or share call here, or reading it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var scopeDefault: CoroutineScope

    override lateinit var startedDefault: SharingStarted

    /** Wraps a launch of [block] in [scopeDefault] into a [LazyJob]. */
    override fun launchLazy(
            context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit
    ): LazyJob {
        // The launch happens only when LazyJob runs this lambda, so scopeDefault is read at that
        // moment.
        return LazyJob { launchJob(context, start, block) }
    }

    override fun launchJob(
            context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit
    ): Job {
        return scopeDefault.launch(context, start, block)
    }

    /**
     * Launches a collection of this flow in [scopeDefault]; every value is given to [action] and
     * failures go to the exception handler of the collecting coroutine.
     */
    fun <T> Flow<T>.launch(context: CoroutineContext, action: suspend (T) -> Unit): Job {
        // The launched coroutine's own scope is passed, so a failing action reaches its exception
        // handler and collection goes on with the next value.
        return scopeDefault.launch(context) { collect(ActionCollector(this, action)) }
    }

    /** State flow of the current time, refreshed on every tick of the given [unit]. */
    override fun currentTime(unit: DurationUnit): StateFlow<LocalTime> {
        val times = tickerFlow(unit).map { LocalTime.now() }
        // Read at call time so the state has a value before the first tick.
        val now = LocalTime.now()
        val started = startedDefault
        return times.asState(now, scopeDefault, started)
    }

    /** Launch with given context and start, without keeping the job. */
    override fun launchDetached(
            context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit
    ) {
        scopeDefault.launch(context, start, block)
    }

    /** Maps this handle through [map] into a state that is refreshed whenever a saved value changes. */
    override fun <T> SavedStateHandle.mapState(map: (SavedStateHandle) -> T): StateFlow<T> {
        // Only keys present now are watched; keys saved later never trigger a refresh. The handle
        // itself is emitted so map reads current values, and conflate lets a slow map skip to the
        // newest change.
        val changes = combine(keys().map { key -> getStateFlow<Any?>(key, null) }) { this@mapState }.conflate()
        val mapped = changes.map { map(it) }
        // Computed at once so the state is valid before any change arrives.
        val initial = map(this)
        val started = startedDefault
        return mapped.asState(initial, scopeDefault, started)
    }

    override fun <T> Flow<T>.share(replay: Int, scope: CoroutineScope, started: SharingStarted): SharedFlow<T> {
        return shareIn(scope, started, replay)
    }

    /**
     * Collects this flow into a [MutableStateFlow] and passes changes of that state to [update].
     * Both collections run in [scopeDefault] with the context of [scope].
     */
    override fun <T> Flow<T>.asMutableState(
            initial: T, started: SharingStarted, scope: CoroutineScope, update: suspend (T) -> Unit
    ): MutableStateFlow<T> {
        val state = MutableStateFlow(initial)
        // The initial value is a placeholder until upstream's first value: it is not handed to update
        // (it overwrote what upstream holds), but the values copied from upstream and callers' writes are.
        var copied = false
        distinctUntilChanged().launch(scope.coroutineContext) { copied = true; state.value = it }
        val changes: Flow<T> = state
        changes.conflate().distinctUntilChanged().filter { copied || it != initial }.launch(scope.coroutineContext) { update(it) }
        return state
    }

    /** Collect this flow into a state flow. */
    override fun <T> Flow<T>.asState(initial: T, scope: CoroutineScope, started: SharingStarted): StateFlow<T> {
        return stateIn(scope, started, initial)
    }

    /** Launch given [action] to be given all values from this flow. */
    override fun <T> Flow<T>.launchDefault(action: suspend (T) -> Unit): Job {
        return launch(EmptyCoroutineContext, action)
    }

    /** Launch given [action] for the latest values of this flow. */
    override fun <T> Flow<T>.launchLatest(action: suspend (T) -> Unit): Job {
        // A new value cancels the running action; failures are not caught here, unlike launch.
        return scopeDefault.launch { collectLatest(action) }
    }

    /** [launchDefault] with the flow first, as screens call it. */
    @JvmName("launchDefaultOf")
    fun <T> launchDefault(flow: Flow<T>, action: suspend (T) -> Unit): Job = flow.launchDefault(action)

    /** Runs [action] on each value of [flow], as the screens' observers call it. */
    fun <T> handle(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.launchDefault(action)
    }

    fun <T> default(action: suspend (T) -> Unit, flow: Flow<T>): Job = flow.launchDefault(action)

    /** [default] with the flow first, as the registration host calls it. */
    @JvmName("defaultOf")
    fun <T> default(flow: Flow<T>, action: suspend (T) -> Unit): Job = flow.launchDefault(action)

    /** [default] under the name the home chargers screen calls. */
    fun <T> collect(action: suspend (T) -> Unit, flow: Flow<T>): Job = flow.launchDefault(action)
}

/** Names under which screens take the handler in addObservers. */
typealias FlowObserver = FlowsHandler

typealias ObserverScope = FlowsHandler

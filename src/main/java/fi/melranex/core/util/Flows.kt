package fi.melranex.core.util

import androidx.lifecycle.SavedStateHandle
import java.time.LocalTime
import jobs.LazyJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/** Launching and state helpers that view models and logic classes share; FlowsHandler implements them. */
interface Flows {
    var scopeDefault: CoroutineScope

    var startedDefault: SharingStarted

    fun launchLazy(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): LazyJob

    fun launchJob(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job

    /** [launchJob] in the form the admin view model calls. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchJob(block = block)

    fun currentTime(unit: DurationUnit): StateFlow<LocalTime>

    fun launchDetached(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    )

    fun <T> SavedStateHandle.mapState(map: (SavedStateHandle) -> T): StateFlow<T>

    fun <T> Flow<T>.share(
        replay: Int = 0,
        scope: CoroutineScope = scopeDefault,
        started: SharingStarted = startedDefault,
    ): SharedFlow<T>

    fun <T> Flow<T>.asMutableState(
        initial: T,
        started: SharingStarted = startedDefault,
        scope: CoroutineScope = scopeDefault,
        update: suspend (T) -> Unit,
    ): MutableStateFlow<T>

    fun <T> Flow<T>.asState(
        initial: T,
        scope: CoroutineScope = scopeDefault,
        started: SharingStarted = startedDefault,
    ): StateFlow<T>

    fun <T> Flow<T>.launchDefault(action: suspend (T) -> Unit): Job

    fun <T> Flow<T>.launchLatest(action: suspend (T) -> Unit): Job

    /** Sets the state's value, in the form the view models write it. */
    fun <T> MutableStateFlow<T>.set(value: T) {
        this.value = value
    }

    /** [scopeDefault] and [startedDefault] under the names the Java view models read them by. */
    fun getScope(): CoroutineScope = scopeDefault

    fun getStarted(): SharingStarted = startedDefault

    /** [asState] in the argument order of its callers. */
    fun <T> sharedState(initial: T, scope: CoroutineScope, flow: Flow<T>, started: SharingStarted): StateFlow<T> =
        flow.asState(initial, scope, started)

    /** [asMutableState] under the name its Java callers use. */
    fun <T> updateState2(
        flow: Flow<T>, initial: T, started: SharingStarted, scope: CoroutineScope, update: suspend (T) -> Unit,
    ): MutableStateFlow<T> = flow.asMutableState(initial, started, scope, update)

    /**
     * [asMutableState] under the name the map's view model uses, where [update] writes her stored filters: a value read
     * from [flow] is not handed back to it (each new map wrote her filters over and reloaded), only the map's own changes.
     */
    fun <T> mapStateOf(
        flow: Flow<T>, initial: T, started: SharingStarted, scope: CoroutineScope, update: suspend (T) -> Unit,
    ): MutableStateFlow<T> {
        var stored: Any? = initial
        return flow.onEach { stored = it }.asMutableState(initial, started, scope) { if (it != stored) { stored = it; update(it) } }
    }

    /** [launchDefault] with the action first, as its callers pass it. */
    fun <T> observe(action: suspend (T) -> Unit, flow: Flow<T>): Job = flow.launchDefault(action)

    fun <T> launchIn(action: suspend (T) -> Unit, flow: Flow<T>): Job = flow.launchDefault(action)

    fun <T> Flow<T>.observe(action: suspend (T) -> Unit): Job = launchDefault(action)

    fun <T> launchDefault(action: suspend (T) -> Unit, flow: Flow<T>): Job = flow.launchDefault(action)

    /** The default scope and sharing under the other names the view models call them by. */
    fun scope(): CoroutineScope = scopeDefault

    fun stateScope(): CoroutineScope = scopeDefault

    fun workScope(): CoroutineScope = scopeDefault

    fun flowScope(): CoroutineScope = scopeDefault

    fun defaultScope(): CoroutineScope = scopeDefault

    fun started(): SharingStarted = startedDefault

    fun sharingStarted(): SharingStarted = startedDefault

    fun sharingStrategy(): SharingStarted = startedDefault

    fun sharingPolicy(): SharingStarted = startedDefault

    fun defaultSharing(): SharingStarted = startedDefault

    /** [asState] under the other names and argument orders its callers use. */
    fun <T> toState(initial: T, scope: CoroutineScope, flow: Flow<T>, started: SharingStarted): StateFlow<T> =
        flow.asState(initial, scope, started)

    fun <T> stateOf(initial: T, scope: CoroutineScope, flow: Flow<T>, started: SharingStarted): StateFlow<T> =
        flow.asState(initial, scope, started)

    fun <T> asState(initial: T, scope: CoroutineScope, flow: Flow<T>, started: SharingStarted): StateFlow<T> =
        flow.asState(initial, scope, started)

    fun <T> stateFlowOf(initial: T, scope: CoroutineScope, flow: Flow<T>, started: SharingStarted): StateFlow<T> =
        flow.asState(initial, scope, started)

    fun <T> stateFlowOf(initial: T, started: SharingStarted, flow: Flow<T>, scope: CoroutineScope): StateFlow<T> =
        flow.asState(initial, scope, started)

    fun <T> toStateFlow(initial: T, scope: CoroutineScope, flow: Flow<T>, started: SharingStarted): StateFlow<T> =
        flow.asState(initial, scope, started)

    fun <T> Flow<T>.toStateFlow(initial: T, scope: CoroutineScope, started: SharingStarted): StateFlow<T> =
        asState(initial, scope, started)

    /**
     * A state that follows this flow's changes and that a two-way binding may also set (the admin screen's inputs): a
     * repeat of the flow's last value leaves what was set since.
     */
    fun <T> Flow<T>.stateFlow(scope: CoroutineScope, initial: T): MutableStateFlow<T> =
        MutableStateFlow(initial).also { state -> distinctUntilChanged().onEach { state.value = it }.launchIn(scope) }

    fun <T> Flow<T>.sharedState(
        initial: T, scope: CoroutineScope = scopeDefault, started: SharingStarted = startedDefault,
    ): StateFlow<T> = asState(initial, scope, started)
}

/** Emits Unit at once and then after every whole [unit] that passes. */
fun tickerFlow(unit: DurationUnit): Flow<Unit> = flow {
    val period = 1.toDuration(unit)
    while (true) {
        emit(Unit)
        delay(period)
    }
}

/**
 * A signal: a shared flow without replay. Its one buffered slot lets a signal be sent without
 * waiting for a slow collector; a signal sent while nobody collects is lost.
 */
fun <T> createSignal(): MutableSharedFlow<T> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)

suspend fun MutableSharedFlow<Unit>.emitSignal() = emit(Unit)

/** Waits until this flow has a collector, so that [value] is not lost, and then emits it. */
suspend fun <T> MutableSharedFlow<T>.emitWhenSubscribed(value: T) {
    subscriptionCount.first { it > 0 }
    emit(value)
}

/**
 * Maps every value through [transform]; a newer value cancels the transform still running for an older one, and a result
 * equal to the last one is not handed on again (the disk store's values read over it change only when their key does).
 */
fun <T, R> Flow<T>.transformLatest(transform: suspend (T) -> R): Flow<R> = mapLatest(transform).distinctUntilChanged()

/** [transformLatest] in the argument order of its Java and non-extension callers. */
fun <T, R> transformLatest(transform: suspend (T) -> R, flow: Flow<T>): Flow<R> = flow.transformLatest(transform)

/** map in the argument order of its callers. */
fun <T, R> mapFlow(transform: suspend (T) -> R, flow: Flow<T>): Flow<R> = flow.map(transform)

/** The list, with an empty one while nothing is loaded. */
fun <T> Flow<List<T>?>.stateOfEmptyList(): Flow<List<T>> = map { it ?: emptyList() }

/** The list of [source], empty while none is loaded; each collection first asks [refresh] to load it, as does a null list. */
fun <T> stateOfEmptyList(refresh: suspend () -> Unit, source: () -> Flow<List<T>?>): Flow<List<T>> =
    source().onStart { refresh() }.onEach { if (it == null) refresh() }.stateOfEmptyList()

private object StopSignal

/** Emits [flow]'s values until [stop] emits, then completes. */
@Suppress("UNCHECKED_CAST")
fun <T> takeUntil(flow: Flow<T>, stop: Flow<*>): Flow<T> =
    merge(flow, stop.map { StopSignal }).transformWhile { if (it !== StopSignal) emit(it as T); it !== StopSignal }

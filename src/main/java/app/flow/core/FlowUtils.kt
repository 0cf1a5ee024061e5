package app.flow.core

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.Continuation
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Flow helpers that the Java view models and the bindings call statically. */
object FlowUtils {
    /** The system status bar's height in pixels; 0 where the platform names none. */
    @JvmStatic
    fun getStatusBarHeight(context: android.content.Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Today's date in the system zone. */
    fun today(): LocalDate = kotlinx.datetime.Clock.System.todayIn(kotlinx.datetime.TimeZone.currentSystemDefault())

    fun now(): LocalDate = today()

    /** An ISO-8601 instant as date and time in the system zone. */
    fun parseDate(text: String): LocalDateTime = Instant.parse(text).toLocalDateTime(TimeZone.currentSystemDefault())

    @JvmStatic
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> asReadOnly(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()

    @JvmStatic
    fun <T> onEach(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach(action)

    /** Passes a value on only when it differs from the one before. */
    @JvmStatic
    fun <T> distinctValues(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** transformLatest for a compiler-made suspend lambda class. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T, R> transformLatest(flow: Flow<T>, transform: Function3<FlowCollector<R>, T, Continuation<in Unit>?, Any?>): Flow<R> =
        flow.transformLatest(transform as suspend FlowCollector<R>.(T) -> Unit)

    /** emitAll from a compiler-made state machine: COROUTINE_SUSPENDED or Unit. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> emitAll(continuation: Continuation<*>, flow: Flow<T>, collector: FlowCollector<T>): Any? =
        (suspend { collector.emitAll(flow) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** True while every one of [flows] holds true. */
    @JvmStatic
    fun combineAnd(flows: Array<Flow<Boolean>>): Flow<Boolean> = kotlinx.coroutines.flow.combine(*flows) { values -> values.all { it } }

    @JvmStatic
    fun asDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}

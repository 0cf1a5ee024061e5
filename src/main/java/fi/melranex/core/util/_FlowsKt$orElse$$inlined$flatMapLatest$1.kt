package fi.melranex.core.util

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** orElse's transformLatest step: a value passes on, and null follows [other] instead. */
internal class `_FlowsKt$orElse$$inlined$flatMapLatest$1`<T>(completion: Continuation<*>?, private val other: Flow<T>) :
    suspend (FlowCollector<T>, T?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>, value: T?) =
        if (value == null) collector.emitAll(other) else collector.emit(value)
}

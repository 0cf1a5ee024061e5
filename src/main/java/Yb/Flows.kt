package Yb

import kotlinx.coroutines.flow.FlowCollector

// kotlinx.coroutines.flow under the short names that the app's files use.

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias SharedFlow<T> = kotlinx.coroutines.flow.SharedFlow<T>
typealias m_2<T> = kotlinx.coroutines.flow.SharedFlow<T>
typealias E_2<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias u_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
typealias C_2 = kotlinx.coroutines.flow.SharingStarted

/** FlowCollector under its short name: c = emit. */
interface d_2<in T> : FlowCollector<T> {
    suspend fun c(value: T)

    override suspend fun emit(value: T) = c(value)
}

/** Flow under its short name: a = collect. */
interface c_2<out T> : kotlinx.coroutines.flow.Flow<T> {
    suspend fun a(collector: d_2<T>)

    override suspend fun collect(collector: FlowCollector<T>) =
        a(collector as? d_2<T> ?: EmittingCollector(collector))
}

/** Hands a collector that the library passes in on to a [c_2] under the short name. */
private class EmittingCollector<T>(private val collector: FlowCollector<T>) : d_2<T> {
    override suspend fun c(value: T) = collector.emit(value)
}

/** The MutableStateFlow factory under its short name: c = MutableStateFlow(value). */
object h_2 {
    @JvmStatic
    fun <T> c(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}

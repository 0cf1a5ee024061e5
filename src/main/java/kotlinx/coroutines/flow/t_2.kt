package kotlinx.coroutines.flow

import Yb.c_2
import Yb.d_2

/**
 * MutableStateFlow under its short name, as the app holds its state: j sets the value, and a
 * collects it as a [c_2].
 */
class t_2<T> private constructor(private val state: MutableStateFlow<T>) :
    MutableStateFlow<T> by state, c_2<T> {

    constructor(value: T) : this(MutableStateFlow(value))

    fun j(value: T) {
        state.value = value
    }

    override suspend fun a(collector: d_2<T>) {
        state.collect(collector)
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing = state.collect(collector)
}

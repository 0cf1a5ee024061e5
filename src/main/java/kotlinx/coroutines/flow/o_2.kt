package kotlinx.coroutines.flow

import Yb.c_2
import Yb.d_2

/** The flow that combine(flow1, flow2, transform) returns, under its short name. */
class o_2<T1, T2, R>(
    private val flow1: Flow<T1>,
    private val flow2: Flow<T2>,
    private val transform: suspend (T1, T2) -> R,
) : c_2<R> {
    override suspend fun a(collector: d_2<R>) {
        combine(flow1, flow2, transform).collect(collector)
    }
}

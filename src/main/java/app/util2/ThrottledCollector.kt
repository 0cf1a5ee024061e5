package app.util2

import Yb.d_2
import kotlin.jvm.internal.Ref

// Forwards a value only if more than `time` milliseconds passed since the last forwarded one.
class ThrottledCollector(
    val lastEmit: Ref.LongRef,
    val time: Long,
    val collector: d_2<Any>
) : d_2<Any> {

    override suspend fun c(value: Any) {
        val currentTime = System.currentTimeMillis()
        // A value arriving exactly `time` ms after the last forwarded one is dropped.
        if (currentTime - lastEmit.element > time) {
            lastEmit.element = currentTime
            collector.c(value)
        }
    }
}

package reactive

import app.state.StatsStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** A value kept in memory whose changes its observers follow; null until the first update. */
class ReactiveValueHolder : StatsStateHolder {
    private val state = MutableStateFlow<Any?>(null)

    override fun observe(): Flow<Any?> = state

    override fun update(value: Any?) {
        state.value = value
    }
}

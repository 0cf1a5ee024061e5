package reactive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** A value kept in memory whose changes its observers follow; null until the first update. */
class ReactiveValueHolder {
    private val state = MutableStateFlow<Any?>(null)

    fun observe(): Flow<Any?> = state

    fun update(value: Any?) {
        state.value = value
    }
}

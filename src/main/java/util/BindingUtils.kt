package util

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Small helpers of the launcher's splash state. */
object BindingUtils {
    /** The state without its setter. */
    fun <T> readOnly(state: StateFlow<T>): StateFlow<T> = if (state is MutableStateFlow<T>) state.asStateFlow() else state

    /** A seller's colour map by name, or null when the seller gave none. */
    fun toColorMap(colors: Map<String, String>?): Map<String, String>? = colors?.takeIf { it.isNotEmpty() }
}

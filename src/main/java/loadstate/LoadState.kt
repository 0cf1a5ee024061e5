package loadstate

/** A screen's request state: Initial until a request starts, then Loading, then Success or Error. */
sealed interface LoadState {
    object Initial : LoadState

    object Loading : LoadState

    data class Success<T>(val value: T) : LoadState

    data class Error(val error: Any) : LoadState
}

package apiresult

/** A backend call's outcome: its data (T), or the failure (E) that the caller reports. */
sealed class CallResult<out T, out E>

data class DataResult<out T>(val data: T) : CallResult<T, Nothing>()

data class FailureResult<out E>(val response: E) : CallResult<Nothing, E>() {
    val exception: E get() = response
}

/** A call's outcome whose failure type the caller leaves open. */
typealias ApiResult<T> = CallResult<T, Any?>

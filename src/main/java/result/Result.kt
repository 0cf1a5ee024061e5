package result

/** What a data-layer call gives: a value, an error, or nothing; E is the error's type. */
sealed class Result<out E>

/** A call that succeeded, with its value. */
data class SuccessResult<T>(val value: T) : Result<Nothing>() {
    val data: T get() = value
}

/** A call that failed, with its error. */
data class ExceptionResult<E>(val value: E) : Result<E>() {
    val error: E get() = value
    val exception: E get() = value
}

/** A call that gave nothing. */
object EmptyResult : Result<Nothing>()

// The same results under the names that their callers use.
typealias Success<T> = SuccessResult<T>
typealias DataResult<T> = SuccessResult<T>
typealias Failure<E> = ExceptionResult<E>
typealias FailureResult<E> = ExceptionResult<E>
typealias ErrorResult<E> = ExceptionResult<E>

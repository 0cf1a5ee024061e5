package results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/** What a registration call gives: its value, the exception it failed with, or nothing yet. */
sealed class ApiResult<out T>

data class SuccessResult<T>(val data: T) : ApiResult<T>() {
    val result: T get() = data
}

data class ExceptionResult(val exception: Throwable) : ApiResult<Nothing>()

object EmptyResult : ApiResult<Nothing>()

/** The values of the successful results only. */
fun <T> Flow<ApiResult<T>>.filterSuccess(): Flow<T> = filterIsInstance<SuccessResult<T>>().map { it.data }

package fi.melranex.sharedlogic.refactored.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import results.ApiResult
import results.ExceptionResult
import results.SuccessResult

/**
 * Suspends for the first emitted result only; a stored exception is rethrown.
 */
suspend fun <T> Flow<ApiResult<T>>.await(): T {
    return when (val result = first()) {
        is SuccessResult -> result.data
        is ExceptionResult -> throw result.exception
    }
}

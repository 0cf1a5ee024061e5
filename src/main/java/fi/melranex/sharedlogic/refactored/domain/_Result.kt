package fi.melranex.sharedlogic.refactored.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import results.ApiResult
import results.EmptyResult
import results.ExceptionResult
import results.filterSuccess
import results.SuccessResult

/**
 * Suspends for the first emitted result that is not empty; a stored exception is rethrown.
 */
suspend fun <T> Flow<ApiResult<T>>.await(): T {
    return when (val result = first { it !is EmptyResult }) {
        is SuccessResult -> result.data
        is ExceptionResult -> throw result.exception
        is EmptyResult -> error("unreachable")
    }
}

/** Suspends for the first successful result's value. */
suspend fun <T> Flow<ApiResult<T>>.firstSuccess(): T = filterSuccess().first()

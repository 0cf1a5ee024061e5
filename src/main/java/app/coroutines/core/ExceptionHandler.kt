package app.coroutines.core

import kotlinx.coroutines.CoroutineExceptionHandler

/** kotlinx.coroutines' CoroutineExceptionHandler, under the short name that CoroutineExceptionHandlerElement implements. */
interface ExceptionHandler : CoroutineExceptionHandler

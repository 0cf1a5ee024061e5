package fi.melranex.sharedlogic.refactored.data.remote.networking

import kotlin.coroutines.Continuation

/** The step of [HandledHttpExceptionSource.errorFlow] that hands each reported error on. */
internal class `HandledHttpExceptionSource$flow$1`(
    private val source: HandledHttpExceptionSource,
    completion: Continuation<*>?,
) : suspend (Throwable?) -> Throwable? {
    override suspend fun invoke(error: Throwable?): Throwable? = error
}

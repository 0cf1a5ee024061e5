/*
 * Decides whether a failed charge fetch is retried after five seconds; a wrong charge id stops
 * retrying.
 */
package fi.melranex.features.summary

import fi.melranex.sharedlogic.api.model.HandledHttpException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal suspend fun retryDecision(
	throwable: Throwable,
	forbidMissingStopTime: Boolean,
	retryCount: Long
): Boolean {
	return when {
		throwable is UnexpectedChargeIdException -> false
		// A 404 means there is no charge at all.
		throwable is HandledHttpException && throwable.statusCode == 404 -> throw NoChargesException()
		// Without the stop-time rule, only the first failure (retryCount 0) is retried.
		!forbidMissingStopTime && retryCount > 0 -> throw throwable
		else -> {
			delay(5.seconds)
			true
		}
	}
}

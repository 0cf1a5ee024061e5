/*
 * Pins each outcome of retryDecision(error, flag, count) for the receipt wait, every call made
 * inside runBlocking.
 */
package fi.melranex.features.summary

import fi.melranex.sharedlogic.api.model.HandledHttpException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

// The after-charge receipt (job 13) is awaited with a retry every 5 s; this rule decides each retry.
class RetryDecisionTest {

    @Test
    fun noChargeEndsTheWaitAWrongChargeStopsItAndOtherFailuresRetryOnceUnlessAllowed() = runBlocking {
        // A 404 does not give a decision: it is thrown as NoChargesException, even with the flag
        // true and the count 0.
        val noCharge = runCatching { retryDecision(HandledHttpException(statusCode = 404), true, 0) }
        assertTrue(noCharge.exceptionOrNull() is NoChargesException)
        assertFalse(retryDecision(UnexpectedChargeIdException(), true, 3))

        val failure = HandledHttpException(statusCode = 500)
        // With the flag false, a generic failure gives true at count 0 but is rethrown as the same
        // instance at count 1; with the flag true it still gives true at count 4.
        assertSame(failure, runCatching { retryDecision(failure, false, 1) }.exceptionOrNull())
        assertTrue(retryDecision(failure, false, 0))
        assertTrue(retryDecision(failure, true, 4))
    }
}

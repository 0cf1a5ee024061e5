/*
 * Checks which fields NotificationEquality compares: the show counters remainingShows and
 * lastSpamCheckReset are left out, the title is compared, and null equals only null.
 */
package app.notifications

import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// The seller popup (job 37) restarts its show count only when the popup itself changed.
class NotificationEqualityTest {
    private val popup = ZalbeTix(title = "Offer", showLimit = 3, remainingShows = 3, spamCheckPeriod = 500L)

    @Test
    fun showCounterDoesNotMakeANewPopup() {
        // The same popup with fewer remaining shows and a later reset time still counts as equal.
        assertTrue(NotificationEquality(popup, popup.copy(remainingShows = 1, lastSpamCheckReset = 1000L)))
        assertFalse(NotificationEquality(popup, popup.copy(title = "New offer")))
        assertFalse(NotificationEquality(popup, null))
        assertTrue(NotificationEquality(null, null))
    }
}

package app.ui.helpers

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The payment cards screen warns of a card by its expiry: a "yyyyMM" expiry runs to the last day
// of that month, and an expiry that can't be read gives no answer.
@RunWith(RobolectricTestRunner::class)
class StationUiKtTest {
    @Test
    fun cardIsValidThroughTheLastDayOfItsExpiryMonth() {
        val card = Card(cardexpire = "202402")
        assertEquals(LocalDate(2024, 2, 29), card.parseCardExpiration())
        assertEquals(false, card.isCardExpiredBefore(LocalDate(2024, 2, 29)))
        assertEquals(true, card.isCardExpiredBefore(LocalDate(2024, 3, 1)))
        assertNull(Card(cardexpire = "2024").isCardExpiredBefore(LocalDate(2024, 3, 1)))
    }
}

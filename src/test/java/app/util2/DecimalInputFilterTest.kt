package app.util2

import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The fleet reimbursement form (job 21) takes its kWh rate through this filter.
@RunWith(RobolectricTestRunner::class)
class DecimalInputFilterTest {
    private val filter = DecimalInputFilter()

    private fun type(current: String, typed: String) =
        filter.filter(typed, 0, typed.length, SpannedString(current), current.length, current.length)

    @Test
    fun keepsUpToTwoDigitsAndFourDecimals() {
        assertNull(type("1", "2"))
        assertNull(type("12.345", "6"))
        assertEquals("", type("12", "3"))
        assertEquals("", type("1.2345", "6"))
        // Typing over a selected price replaces it, and what is typed into an empty field is checked too.
        assertNull(filter.filter("3", 0, 1, SpannedString("12"), 0, 2))
        assertEquals("", type("", "123"))
    }
}

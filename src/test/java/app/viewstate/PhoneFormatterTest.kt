/*
 * Applies a PhoneFormatter built from typed text to registration data that already holds a Finnish
 * mobile, and reads back the mobile it returns.
 */
package app.viewstate

import app.domain.models.RegistrationData
import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneFormatterTest {
    private val entered = RegistrationData(showPhoneNumber = true, country = "FI", mobile = "+358401111111")

    private fun mobileAfter(typed: String) = (PhoneFormatter(null, typed).invoke(entered) as RegistrationData).mobile

    @Test
    fun `a typed number is stored as plus country code and national number, an unparsable one keeps the old value`() {
        // With country FI, the national 040 1234567 loses its leading 0 and its space, and gains
        // +358.
        assertEquals("+358401234567", mobileAfter("040 1234567"))
        assertEquals("+358401111111", mobileAfter("no number"))
    }
}

/*
 * Checks buildTwintIntent: an intent-style link gives its action and an S.code extra, a plain
 * scheme link gives a view intent, and a web address gives null.
 */
package app.helpers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Paying an invoice and adding a card (jobs 24, 25) hand payment-app links from the web view to this.
@RunWith(RobolectricTestRunner::class)
class CommonHelpersTest {

    @Test
    fun paymentLinksBecomeAppIntents() {
        // The part after "action=" up to the next semicolon becomes the action, and "S.code=AB12"
        // becomes the string extra "code" with the value AB12.
        val pay = CommonHelpers.buildTwintIntent("intent://pay#Intent;action=ch.twint.action.TWINT_PAYMENT;S.code=AB12;end")!!
        assertEquals("ch.twint.action.TWINT_PAYMENT", pay.action)
        assertEquals("AB12", pay.getStringExtra("code"))
        assertEquals("ch.twint.action.TWINT_UOF_REGISTRATION",
            CommonHelpers.buildTwintIntent("x;action=ch.twint.action.TWINT_UOF_REGISTRATION;S.code=C9;")!!.action)
        assertEquals("android.intent.action.VIEW", CommonHelpers.buildTwintIntent("twint://open")!!.action)
        assertNull(CommonHelpers.buildTwintIntent("https://pay.example/3ds"))
    }
}

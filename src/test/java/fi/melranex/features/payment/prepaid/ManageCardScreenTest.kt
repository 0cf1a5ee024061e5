package fi.melranex.features.payment.prepaid

import android.graphics.Color
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import fi.melranex.R
import fi.melranex.features.alravia.PublicFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.runFromStart
import standin.screenshot
import standin.shownCardScreen
import standin.shownDialog
import standin.signInFromStart
import standin.turnMainLooperFor
import standin.turnMainLooperUntil
import java.io.File

/**
 * Managing the card (job 26), from the app's start: her prepaid card has expired, so a later start of the app asks her
 * to change it; the dialog's change card opens the card screen, which reads her card as expired and her seller's
 * top-up terms; its removal asks her to confirm (Remove or Cancel, each readable), confirming removes it at the
 * backend, and the screen leaves; with her valid card left, the map asks no more for a card.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManageCardScreenTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theExpiredCardDialogOpensTheCardScreenWhoseRemovalLeavesIt() {
        signInFromStart(clients) {
            clients.backend.setPlan("ann@example.com", "Prepaid")
            clients.backend.addCard("ann@example.com", "5555")
            clients.backend.addCard("ann@example.com", "4242", "202001")
        }
        val main = runFromStart() as FragmentActivity
        // Her expired default card is to be entered again: the map says so.
        turnMainLooperUntil { reenterBannerShown(main) }
        shownDialog(main, main.getString(R.string.card_expired_dialog_title)).binding.positiveButton.performClick()
        val card = shownCardScreen(main, "4242")
        // Its remove row reads what it does.
        standin.assertReadable(main, "expired-card", card.includedLayout!!.text)
        assertEquals("Remove card", card.includedLayout!!.text.text.toString())
        // Its info button says what it does (issue 76.3).
        standin.assertButtonsSayWhatTheyDo(main.window.decorView)
        assertEquals(main.getString(R.string.card_expired), card.titleView.text.toString())
        assertEquals("When your balance falls below 5\u00A0€, it is topped up with 20\u00A0€.", card.noteView.text.toString())

        card.includedLayout!!.root.performClick()
        val confirm = shownDialog(main, main.getString(R.string.remove_card_title))
        screenshot(confirm.requireDialog(), File("target/readable/remove-card-dialog.png"))
        assertEquals(main.getString(R.string.cancel), confirm.binding.negativeButton.text.toString())
        for (button in listOf(confirm.binding.positiveButton, confirm.binding.negativeButton)) assertReadableOnItsFill(button)
        confirm.binding.positiveButton.performClick()
        // Once the backend has removed it (the screen leaves only then), she is back on the map.
        val tabs = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { tabs.childFragmentManager.primaryNavigationFragment is PublicFragment }
        // Her valid card left, no card is to be entered again: the map's banner goes, and stays gone at the next start (issue 77.4).
        turnMainLooperUntil { !reenterBannerShown(main) }
        val next = runFromStart() as FragmentActivity
        turnMainLooperFor(1000)
        screenshot(next, File("target/readable/map-after-card-removal.png"))
        assertFalse(reenterBannerShown(next))
    }

    private fun reenterBannerShown(main: FragmentActivity) = main.supportFragmentManager.findFragmentById(R.id.first_fragment)?.childFragmentManager
        ?.primaryNavigationFragment.let { it as? PublicFragment }?.binding?.reenterCardBanner?.rootLayout?.isShown == true

    /** [button] shows, and its text stands out (3:1 at least) from its fill over the dialog's white. */
    private fun assertReadableOnItsFill(button: TextView) {
        val tint = button.backgroundTintList?.let { it.getColorForState(button.drawableState, it.defaultColor) }
        val fill = ColorUtils.compositeColors(tint ?: Color.TRANSPARENT, Color.WHITE)
        assertTrue("${button.text}", button.isShown && ColorUtils.calculateContrast(button.currentTextColor, fill) >= 3)
    }
}

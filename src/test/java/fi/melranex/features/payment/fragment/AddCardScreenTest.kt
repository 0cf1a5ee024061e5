package fi.melranex.features.payment.fragment

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.databinding.ImageTextsBinding
import fi.melranex.R
import fi.melranex.features.payment.PaymentCardsLogic
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.assertReadable
import standin.bindingIn
import standin.opened
import standin.runFromStart
import standin.screenshot
import standin.shownCardScreen
import standin.shownDialog
import standin.signInFromStart
import standin.turnMainLooperUntil
import java.io.File

/**
 * Adding a card (job 25), from the app's start: a prepaid user without a card is asked for one on a later start; the
 * dialog's add card opens the card screen, which reads that she has no card, and whose add card opens the card
 * page that the backend hands out; a failed or cancelled page says so, and its button closes it and the page, as the page's own Close does; once paid there, the card-added screen (its title over its message, then a close
 * control) leads back to the card screen with her card, and changing it the same way shows the new card, valid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddCardScreenTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theNoCardDialogLeadsThroughTheCardPageToHerCardAndItsChange() {
        signInFromStart(clients) { clients.backend.setPlan("ann@example.com", "Prepaid") }
        val main = runFromStart() as FragmentActivity
        val ask = shownDialog(main, main.getString(R.string.no_card_dialog_title))
        screenshot(ask.requireDialog(), File("target/readable/no-card-dialog.png"))
        // With no card to change, its action says that it adds one (issue 61.5).
        assertEquals("Add card", ask.binding.positiveButton.text.toString())
        ask.binding.positiveButton.performClick()

        val none = shownCardScreen(main)
        assertReadable(main, "no-card-screen", none.statusView, none.dateView)
        assertEquals(main.getString(R.string.card_none), none.statusView.text.toString())
        none.dateView.performClick()
        // A failed card page says so; its Back to the app closes it and the card page.
        val failed = cardPage(main, 1)
        failed.webViewClient.onPageStarted(failed, shadowOf(failed).lastLoadedUrl + "/failure", null)
        val failure = shownDialog(main, main.getString(R.string.card_page_failed_title))
        screenshot(failure.requireDialog(), File("target/readable/card-page-failed.png"))
        failure.binding.positiveButton.performClick()
        shownCardScreen(main).dateView.performClick()
        // So does a cancelled one, whose OK closes it and the card page.
        val cancelled = cardPage(main, 2)
        cancelled.webViewClient.onPageStarted(cancelled, shadowOf(cancelled).lastLoadedUrl + "/cancel", null)
        shownDialog(main, main.getString(R.string.payment_cancelled_title)).binding.positiveButton.performClick()
        shownCardScreen(main).dateView.performClick()
        // The page's footer Close shows under it (it had no height: issue 77.3) and closes it.
        cardPage(main, 3)
        val close = opened(main.supportFragmentManager).filterIsInstance<PaymentAddCardFragment>().first { it.isResumed }.requireView()
            .requireViewById<android.view.View>(R.id.list_item_button)
        assertReadable(main, "card-page-close", close)
        close.performClick()
        shownCardScreen(main).dateView.performClick()
        payOnCardPage(main, "4242", 4)
        shownCardScreen(main, "4242").typeView.performClick()
        payOnCardPage(main, "5555", 5)
        val card = shownCardScreen(main, "5555")
        screenshot(main, File("target/payments/changed-card.png"))
        assertEquals(main.getString(R.string.card_valid), card.titleView.text.toString())
    }

    /** On the card page that the backend handed out ([asked] pages so far), she pays with a card [ending], then closes the card-added screen once the app holds the card. */
    private fun payOnCardPage(main: FragmentActivity, ending: String, asked: Int) {
        val page = cardPage(main, asked)
        clients.backend.addCard("ann@example.com", ending)
        page.webViewClient.onPageStarted(page, shadowOf(page).lastLoadedUrl + "/success", null)
        var added: CardAddedFragment? = null
        turnMainLooperUntil {
            added = opened(main.supportFragmentManager).filterIsInstance<CardAddedFragment>().firstOrNull { it.isResumed }
            added != null && GlobalContext.get().get<PaymentCardsLogic>().getFirstCard()?.cardending == ending
        }
        // Its title, then its message, then its close control.
        val screen = bindingIn(added!!.requireView(), ImageTextsBinding::class.java)!!
        assertReadable(main, "card-added-$asked", screen.subtitleText, screen.valueText, screen.titleText)
        assertTrue(screen.subtitleText.bottom <= screen.valueText.top && screen.valueText.bottom <= screen.titleText.top)
        screen.titleText.performClick()
    }

    /** The card page that the backend handed out ([asked] pages so far), once it loads. */
    private fun cardPage(main: FragmentActivity, asked: Int): WebView {
        var page: WebView? = null
        turnMainLooperUntil {
            page = opened(main.supportFragmentManager).filterIsInstance<PaymentAddCardFragment>().firstOrNull { it.isResumed }?.requireView()?.findViewById(R.id.web_view)
            page?.let { shadowOf(it).lastLoadedUrl } == "http://localhost:${clients.backend.port()}/payment/unpaid"
        }
        assertEquals(asked, clients.backend.served("POST /me/payments/prepaid"))
        return page!!
    }
}

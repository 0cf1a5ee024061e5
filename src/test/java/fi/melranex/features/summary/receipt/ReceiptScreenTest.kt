package fi.melranex.features.summary.receipt

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ReceiptSummaryBinding
import app.constant.AnalyticsEvents
import app.ui.helpers.PriceFormatter
import charging.CurrentEventData
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.summary.ReceiptLogic
import fi.melranex.logic.charging.ChargeLogic
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.profile.logic.AccountInfoLogic
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import model.RateAppStatus
import model.RateAppStatusesList
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.runTurningMainLooper
import standin.signInFromStart
import org.robolectric.shadows.ShadowLog
import org.robolectric.Shadows
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import standin.turnMainLooperUntil

// Job 13: when her charge on the stand-in ends, the map tab's charging sheet checks for its
// receipt and the main screen opens it; the screen shows the charge's station, cost and energy in kWh, its odometer field
// shows only while her odometer setting is on, is labelled and says that it is optional once she types, its calibration-law link opens
// nothing for a receipt without that document, the e-mail field is labelled, an invalid address is refused with an error saying why, and Done with her
// address sends the receipt there and closes it, asking for the store's rating on the fifth closed receipt. Its rows
// that take taps show a word or a picture and open what they name.
@RunWith(RobolectricTestRunner::class)
class ReceiptScreenTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun endedChargeShowsItsReceiptWhichIsSentByEmail() {
        // Signed in through the login form, back on the main screen's map tab.
        val (main, host) = signInFromStart(clients)
        val charges = GlobalContext.get().get<ChargeLogic>()
        // Ann has closed four receipts before: closing this fifth one asks for her rating (the store's review prompt).
        val preferences = GlobalContext.get().get<UserPreferencesFlows>()
        val userId = runTurningMainLooper { GlobalContext.get().get<AccountInfoLogic>().stateFlow.filterNotNull().first() }.id
        runTurningMainLooper { preferences.store.putValue("RateAppStatus", RateAppStatusesList(arrayListOf(RateAppStatus(userId, 4)))) }
        // What the station page's start and stop swipes run (job 10).
        runTurningMainLooper {
            charges.startCharge(CurrentEventData(stationId = 102, evseId = 1021, connectorId = 1, isPublicChargerFree = false,
                stationName = null, stationAddress = null, stationCity = null), true)
        }
        // Stopped once the sheet's figures show some energy drawn.
        turnMainLooperUntil { charges.isCharging.value && (charges.latestCharge.value?.wattHour ?: 0.0) > 50 }
        runTurningMainLooper { charges.stopCharge() }

        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? ReceiptFragment)?.viewModel?.receiptState?.value != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as ReceiptFragment
        val receipt = GlobalContext.get().get<ReceiptLogic>().newReceiptState.value!!
        val binding = DataBindingUtil.findBinding<ReceiptSummaryBinding>(screen.requireView())!!
        binding.executePendingBindings()
        assertEquals("Railway Station East", binding.stationView.text.toString())
        assertEquals(PriceFormatter.formatPrice(receipt.priceCents, receipt.currency, true), binding.subtotalView.text.toString())
        // The energy row shows the charge's energy (wattHour, in Wh) in kWh.
        assertNotNull(standin.shownText(binding.itemsLayout, app.ui.helpers.InputChecks.formatKwhValue(receipt.wattHour)))
        // Each row's label names the value beside it: the charge's duration and its energy.
        assertNotNull(standin.shownText(binding.itemsLayout, "Charging time"))
        assertNotNull(standin.shownText(binding.itemsLayout, "Energy"))
        // Scrolled down to the station's name, above the command bar, as she would.
        binding.stationView.requestRectangleOnScreen(android.graphics.Rect(0, 0, binding.stationView.width, binding.stationView.height * 3), true)
        standin.assertReadable(main, "receipt", binding.stationView, binding.subtotalView)
        // Its rows that take taps say what they open (issue 91.4), and do: the feedback page, the calibration-law dialog.
        val rows = binding as app.databinding.ReceiptSummaryBinding2
        binding.scrollView.scrollTo(0, rows.iconView.top)
        standin.assertReadable(main, "receipt-rows", rows.iconView, rows.actionView, binding.paymentView, binding.roundingView, binding.changeView)
        assertEquals(rows.actionView.text, rows.iconView.contentDescription)
        standin.tapAsShown(binding.paymentView)
        turnMainLooperUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("/help/feedback", shadowOf(main).nextStartedActivity.data!!.path)
        standin.tapAsShown(binding.changeView)
        standin.shownDialog(main, main.getString(fi.melranex.R.string.receipt_report_eichrecht_information_title)).requireDialog().onBackPressed()
        // Her impact part (issue 94.2): the brand's logo shows, and so do the part's title, its "?" and its row; the "?"
        // opens the impact's text, whose "Read more" opens the impact page (94.1).
        binding.scrollView.scrollTo(0, binding.logoView.top)
        standin.assertReadable(main, "receipt-logo", binding.logoView)
        binding.scrollView.scrollTo(0, rows.titleView2.top)
        standin.assertReadable(main, "receipt-impact", rows.titleView2, rows.iconView, rows.actionView)
        assertEquals(main.getString(fi.melranex.R.string.receipt_impact_title), rows.titleView2.text.toString())
        assertTrue(!binding.dateView.isShown)
        standin.tapAsShown(rows.iconView)
        turnMainLooperUntil { binding.executePendingBindings(); binding.dateView.isShown && !rows.iconView.isShown }
        turnMainLooperUntil { !main.window.decorView.isLayoutRequested }
        binding.scrollView.scrollTo(0, rows.expandableLayout.top)
        standin.assertReadable(main, "receipt-impact-open", binding.dateView, rows.actionView)
        tapWordsAsShown(binding.dateView, main.getString(fi.melranex.R.string.receipt_impact_link))
        turnMainLooperUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("/help/impact", shadowOf(main).nextStartedActivity.data!!.path)
        // The odometer field follows her odometer setting: hidden while it is off, shown once she turns it on.
        binding.scrollView.scrollTo(0, 0)
        assertEquals(View.GONE, binding.topEditText.root.visibility)
        standin.screenshot(main, java.io.File("target/readable/receipt-odometer-off.png"))
        runTurningMainLooper { preferences.odometerEnabled(true) }
        turnMainLooperUntil { binding.executePendingBindings(); binding.topEditText.root.visibility == View.VISIBLE }
        // The odometer field is labelled, and once she types a reading its helper says it is optional.
        binding.topEditText.inputField.setText("12345")
        binding.scrollView.scrollTo(0, 0)
        binding.executePendingBindings()
        assertEquals("Odometer", binding.topEditText.inputLayout.hint.toString())
        standin.assertReadable(main, "receipt-odometer-field", binding.topEditText.inputLayout, binding.topEditText.valueText)
        assertEquals("Optional", binding.topEditText.valueText.text.toString())
        binding.topEditText.inputField.setText("")

        // The too-long card stays hidden while a receipt is loaded, and shows only once none has loaded for 5 s.
        val loaded = screen.viewModel.receiptState.value
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, binding.cardView.visibility)
        screen.viewModel.receiptState.value = null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.GONE, binding.cardView.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, binding.cardView.visibility)
        screen.viewModel.receiptState.value = loaded

        binding.totalView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(Shadows.shadowOf(main).nextStartedActivity)
        // The e-mail field is labelled as one; a malformed address is refused with an error saying why.
        assertEquals("E-mail", binding.bottomEditText.inputLayout.hint.toString())
        binding.bottomEditText.inputField.setText("ann@example")
        binding.commandBar.frame.performClick()
        turnMainLooperUntil { binding.executePendingBindings(); binding.bottomEditText.subtitleText.isShown }
        assertEquals("Enter a valid email address", binding.bottomEditText.subtitleText.text.toString())
        standin.screenshot(main, java.io.File("target/readable/receipt-email-refused.png"))
        assertNull(clients.backend.receiptEmail("ann@example.com"))

        binding.bottomEditText.inputField.setText("ann@example.com")
        binding.commandBar.frame.performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PublicFragment }
        assertEquals("ann@example.com", clients.backend.receiptEmail("ann@example.com"))
        val rating = runTurningMainLooper { preferences.rateAppStatus.first() }.list.single()
        assertEquals(5, rating.count)
        assertTrue(rating.timestamp > 0)
        assertTrue(ShadowLog.getLogsForTag("AnalyticsTracker").any { it.msg.contains(AnalyticsEvents.inAppReviewInitiated.name) })
    }
}

/** Taps [words] of [view] where they are drawn in its window, as she taps a link within a text. */
private fun tapWordsAsShown(view: android.widget.TextView, words: String) {
    val offset = view.text.indexOf(words) + words.length / 2
    val line = view.layout.getLineForOffset(offset)
    val at = IntArray(2).also(view::getLocationInWindow)
    val x = at[0] + view.totalPaddingLeft + view.layout.getPrimaryHorizontal(offset)
    val y = at[1] + view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0))
    }
}

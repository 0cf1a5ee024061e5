package fi.melranex.logic.charging

import android.view.MotionEvent
import app.databinding.PanelConnectorBinding
import fi.melranex.customview.SwipeView
import fi.melranex.features.alravia.PublicFragment
import app.ui.helpers.InputChecks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.bindingIn
import standin.openStationPage
import standin.signInFromStart
import standin.turnMainLooperUntil

// Job 10: signed in from the app's start, on a station's page she picks a connector and swipes to start; the charge runs
// on the stand-in on that connector, and the map tab's charging sheet shows its station and growing figures until the
// page's stop swipe ends it.
@RunWith(RobolectricTestRunner::class)
class StationPageChargeTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aSwipeStartsTheChargeWhoseFiguresGrowOnTheSheetUntilTheStopSwipe() {
        val (main, host) = signInFromStart(clients)
        val page = openStationPage(host, 101)
        val viewModel = page.viewModel
        val connector = viewModel.stationDisplayableFlow.value.evses.first().connectorsDisplayable.first()
        // She taps the first connector's row once it shows (PanelConnectorBinding's click), which expands it and selects it.
        val row = { bindingIn(page.requireView(), PanelConnectorBinding::class.java)?.constraintRoot }
        turnMainLooperUntil { row()?.isShown == true }
        row()!!.performClick()
        turnMainLooperUntil { viewModel.selectedConnectorIdFlow.value == connector.connectorId }

        // Its favourite and close buttons show their icons.
        assertTrue(page.binding.actionButton.drawable != null && page.binding.closeButton.drawable != null)
        // The swipe control, scrolled to as she would, reads what it does.
        val start = page.binding.backButton.swipeView
        start.requestRectangleOnScreen(android.graphics.Rect(0, 0, start.width, start.height), true)
        standin.assertReadable(main, "station-page-swipe", start.binding.label, start.binding.trail)
        assertLabelClearOfArrow(start)
        // With no charge running, the page offers no stop swipe.
        assertFalse(page.binding.swipeItem.root.isShown)
        swipe(page.binding.backButton.swipeView)
        val charges = GlobalContext.get().get<ChargeLogic>()
        turnMainLooperUntil { charges.isCharging.value && charges.latestCharge.value?.inProgress == true }
        assertEquals(1011, charges.latestCharge.value!!.evseId)
        assertEquals(1, charges.latestCharge.value!!.connectorId)

        // The started charge switched the main screen to the map tab, whose sheet shows the charge's figures as they grow.
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PublicFragment }
        val sheet = (host.childFragmentManager.primaryNavigationFragment as PublicFragment).binding!!.chargingBottomSheet
        turnMainLooperUntil { sheet.title.text.toString() == "Harbour Square" && sheet.durationValue.text.isNotEmpty() }
        val first = sheet.durationValue.text.toString()
        turnMainLooperUntil { sheet.durationValue.text.toString() != first }
        turnMainLooperUntil { sheet.energyDrawnValue.text.toString() == InputChecks.formatKwhValue(charges.latestCharge.value!!.wattHour) }
        // Each label stands apart from its value.
        assertTrue(sheet.durationValue.left > sheet.durationLabel.right)
        standin.screenshot(main, java.io.File("target/readable/charging-sheet.png"))
        // On this small screen the sheet's content scrolls: its shown figure row and its swipe are reached and show (issue 94.7).
        val options = sheet.options.swipeView
        turnMainLooperUntil { sheet.bottomDetail.root.isShown }
        for (part in listOf(sheet.bottomDetail.root, options)) {
            part.requestRectangleOnScreen(android.graphics.Rect(0, 0, part.width, part.height), true)
            turnMainLooperUntil { !main.window.decorView.isLayoutRequested }
            standin.assertShownInWindow(part)
        }
        standin.screenshot(main, java.io.File("target/readable/charging-sheet-swipe.png"))
        // Under its title the sheet reads the station's place; its status icon, which nothing pictures, takes no room (issue 97.1).
        assertTrue(sheet.subtitle.isShown && sheet.subtitle.text.isNotBlank() && !sheet.statusIcon.isShown)
        // Of its detail rows, this public charge (no state of charge reported) shows the cost so far, which reads its label
        // and the charge's cost; a tap where it is drawn opens the cost estimate, the stand-in's price breakdown (issue 97.1).
        assertFalse(sheet.topDetail.root.isShown || sheet.middleDetail.root.isShown)
        val cost = sheet.bottomDetail
        cost.root.requestRectangleOnScreen(android.graphics.Rect(0, 0, cost.root.width, cost.root.height), true)
        turnMainLooperUntil { !main.window.decorView.isLayoutRequested }
        assertEquals("Cost so far", cost.secondTextView.text.toString())
        assertTrue(cost.firstTextView.text.toString(), cost.firstTextView.text.endsWith("€"))
        standin.screenshot(main, java.io.File("target/readable/charging-sheet-cost-row.png"))
        listOf(cost.secondTextView, cost.firstTextView, cost.secondImageView).forEach { standin.assertShownInWindow(it) }
        assertTrue(cost.firstTextView.top >= cost.secondTextView.bottom)
        standin.tapAsShown(cost.root)
        val estimate = standin.shownDialog(main, "Cost so far")
        assertTrue(estimate.binding.messageText.text.toString(), estimate.binding.messageText.text.startsWith("Energy: "))
        standin.screenshot(main, estimate.requireDialog(), java.io.File("target/readable/charging-sheet-cost-estimate.png"))
        estimate.requireDialog().onBackPressed()
        assertLabelClearOfArrow(options)
        // Its swipe's knob shows, told from its track by a picture in another colour (issue 91.2).
        val knob = options.binding.icon
        val drawn = android.graphics.Bitmap.createBitmap(knob.width, knob.height, android.graphics.Bitmap.Config.ARGB_8888).also { knob.draw(android.graphics.Canvas(it)) }
        assertTrue(knob.isShown && (0 until knob.width * knob.height).any { drawn.getPixel(it % knob.width, it / knob.width) != drawn.getPixel(0, 0) })
        // Its button shows a picture and says what it does (issue 76.3).
        standin.assertButtonsSayWhatTheyDo(sheet.root)
        // Swiped as drawn, it lowers the sheet to its header.
        swipe(options)
        turnMainLooperUntil { BottomSheetBehavior.from(sheet.root).state == BottomSheetBehavior.STATE_COLLAPSED }
        // Lowered after she scrolled its content, its peek shows its header whole (title, odometer icon), not its middle (issue 97.2).
        turnMainLooperUntil { !main.window.decorView.isLayoutRequested }
        standin.screenshot(main, java.io.File("target/readable/charging-sheet-lowered.png"))
        for (part in listOf(sheet.title, sheet.headerIcon)) {
            val shown = android.graphics.Rect()
            assertTrue("$part shows ${shown.takeIf { part.getGlobalVisibleRect(it) }}", part.isShown && part.getGlobalVisibleRect(shown) && shown.height() == part.height)
        }

        // The station's page, opened again, offers the stop swipe, which reads what it does.
        val reopened = openStationPage(host, 101)
        val stop = reopened.binding.swipeItem.swipeView
        // Scrolled to as she would, once the page has laid it out.
        turnMainLooperUntil {
            stop.requestRectangleOnScreen(android.graphics.Rect(0, 0, stop.width, stop.height), true)
            stop.height > 0 && stop.getGlobalVisibleRect(android.graphics.Rect())
        }
        standin.assertReadable(main, "station-page-stop", stop.binding.label, stop.binding.trail)
        assertLabelClearOfArrow(stop)
        assertEquals("Swipe to stop charging", stop.binding.trail.text.toString())
        // During her charge here, the page offers no start swipe.
        assertFalse(reopened.binding.backButton.root.isShown)
        swipe(stop)
        turnMainLooperUntil { !charges.isCharging.value }
    }

    /** She drags [view]'s knob, where it is drawn in its window, to the track's end and lets go there. */
    private fun swipe(view: SwipeView) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val (y, end) = at[1] + view.height / 2f to at[0] + view.width - 1f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to at[0] + view.binding.icon.width / 2f, MotionEvent.ACTION_MOVE to end, MotionEvent.ACTION_UP to end)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
    }

    /** The knob's label ends before its arrow, which the knob's start padding puts at its end (issue 94.6). */
    private fun assertLabelClearOfArrow(view: SwipeView) = with(view.binding) {
        assertTrue("label ends at ${label.right}, arrow starts at ${icon.left + icon.paddingStart}", label.right <= icon.left + icon.paddingStart)
    }
}

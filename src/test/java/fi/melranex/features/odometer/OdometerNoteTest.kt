package fi.melranex.features.odometer

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Switch
import androidx.databinding.DataBindingUtil
import app.databinding.ClearableEditModel
import app.databinding.ReceiptSummaryBinding
import app.databinding.ThreeChildBinding
import androidx.core.view.children
import charging.CurrentEventData
import fi.melranex.R
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.profile.fragment.settings.SettingsFragment
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.features.summary.receipt.ReceiptFragment
import fi.melranex.logic.charging.ChargeLogic
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.StandInClients
import standin.runTurningMainLooper
import standin.shownText
import standin.signInFromStart
import standin.tapHubRow
import standin.turnMainLooperFor
import standin.turnMainLooperUntil

// Job 14: signed in from the app's start, while her charge runs, a tap on the charging sheet's header icon opens the odometer dialog, whose close control
// closes it; the mileage entered there and
// saved with the keyboard's Done is sent as the running charge's note. Profile -> Settings -> Odometer shows its title and its switch's text; the
// switch she turns on stays on when she opens the screen again, its toolbar's back arrow goes back to Settings, and the receipt of the charge then shows
// its odometer field.
@RunWith(RobolectricTestRunner::class)
class OdometerNoteTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun mileageSavedInTheSheetsDialogIsNotedOnTheRunningCharge() {
        val (main, host) = signInFromStart(clients)
        val charges = GlobalContext.get().get<ChargeLogic>()
        runTurningMainLooper {
            charges.startCharge(CurrentEventData(stationId = 101, evseId = 1011, connectorId = 1, isPublicChargerFree = false,
                stationName = null, stationAddress = null, stationCity = null), true)
        }
        turnMainLooperUntil { charges.isCharging.value && charges.currentCharge.value != null }

        val map = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        // The header's icon shows beside the sheet's title and says what it opens (issue 88.1); she taps it where it is drawn.
        val icon = map.binding!!.chargingBottomSheet.headerIcon
        turnMainLooperUntil { !main.window.decorView.isLayoutRequested }
        standin.screenshot(main, java.io.File("target/readable/odometer-charging-sheet.png"))
        standin.assertShownInWindow(icon)
        assertEquals(main.getString(R.string.charging_sheet_odometer_note), icon.contentDescription)
        standin.tapAsShown(icon)
        turnMainLooperUntil { ShadowDialog.getLatestDialog() is OdometerDialog }
        // The dialog's own close control shows a picture and says what it does (issue 91.1); her tap on it closes the dialog.
        val opened = ShadowDialog.getLatestDialog() as OdometerDialog
        turnMainLooperUntil { opened.window!!.decorView.width > 0 }
        val close = DataBindingUtil.getBinding<ThreeChildBinding>(opened.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.firstChild.arrowView
        standin.assertShownInWindow(close)
        assertEquals(main.getString(R.string.close), close.contentDescription)
        standin.tapAsShown(close)
        turnMainLooperUntil { !opened.isShowing }
        standin.tapAsShown(icon)
        turnMainLooperUntil { ShadowDialog.getLatestDialog().let { it is OdometerDialog && it.isShowing } }
        val dialog = ShadowDialog.getLatestDialog() as OdometerDialog
        val field = first(dialog.window!!.decorView, EditText::class.java)!!
        // Its texts show whole: the dialog takes the screen's width.
        turnMainLooperUntil { dialog.window!!.decorView.width > 0 }
        standin.tapAsShown(field)
        field.setText("99999")
        // Her digits show the field's clear control, drawn with its picture and words (issue 94.4); her tap on it empties the field.
        val clear = DataBindingUtil.findBinding<ClearableEditModel>(field)!!.clearButton
        turnMainLooperUntil { clear.isShown && !dialog.window!!.decorView.isLayoutRequested }
        standin.screenshot(dialog, java.io.File("target/readable/odometer-dialog-clear.png"))
        standin.assertShownInWindow(clear)
        assertEquals(main.getString(R.string.clear), clear.contentDescription)
        standin.tapAsShown(clear)
        turnMainLooperUntil { field.text.isEmpty() }
        field.setText("12345")
        standin.screenshot(dialog, java.io.File("target/readable/odometer-dialog.png"))
        assertEquals(main.window.decorView.width, dialog.window!!.decorView.width)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        turnMainLooperUntil { clients.backend.chargeOdometer("ann@example.com") != null }
        assertEquals(12345.0, clients.backend.chargeOdometer("ann@example.com")!!, 0.0)
        assertFalse(dialog.isShowing)

        // She turns the odometer setting on, and it stays on however often she opens its screen again (issue 85.2);
        // the receipt of the charge then asks for the reading.
        val preferences = GlobalContext.get().get<UserPreferencesFlows>()
        main.requireViewById<View>(R.id.profileFragment).performClick()
        for (visit in 1..2) {
            turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
            tapHubRow(host) { it.statusLayout }
            turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? SettingsFragment)?.view != null }
            shownText(host.childFragmentManager.primaryNavigationFragment!!.requireView(), main.getString(R.string.charging_feature_odometer))!!.performClick()
            turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? OdometerSettingsFragment)?.view != null }
            val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            val switch = first(screen, Switch::class.java)!!
            turnMainLooperFor(1_000)
            if (visit == 1) standin.tapAsShown(switch)
            turnMainLooperFor(1_000)
            assertTrue(switch.isChecked)
            assertTrue(runTurningMainLooper { preferences.odometerEnabled.first() })
            standin.assertReadable(main, "odometer-settings-visit$visit", shownText(screen, main.getString(R.string.charging_feature_odometer))!!,
                shownText(screen, main.getString(R.string.settings_row_label))!!)
            // Her tap on the toolbar's back arrow, where it is drawn, goes back to Settings (issue 97.3); her back key then to the hub.
            standin.tapAsShown((host.childFragmentManager.primaryNavigationFragment as OdometerSettingsFragment).toolbar().binding!!.secondButton)
            turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? SettingsFragment)?.view != null }
            if (visit == 1) standin.assertReadable(main, "odometer-back-arrow-settings", shownText(host.childFragmentManager.primaryNavigationFragment!!.requireView(), main.getString(R.string.charging_feature_odometer))!!)
            main.onBackPressedDispatcher.onBackPressed()
        }
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        main.requireViewById<View>(R.id.mapFragment).performClick()
        turnMainLooperUntil { (charges.latestCharge.value?.wattHour ?: 0.0) > 50 }
        runTurningMainLooper { charges.stopCharge() }
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? ReceiptFragment)?.viewModel?.receiptState?.value != null }
        val receipt = DataBindingUtil.findBinding<ReceiptSummaryBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        turnMainLooperUntil { receipt.executePendingBindings(); receipt.topEditText.root.visibility == View.VISIBLE }
        receipt.scrollView.scrollTo(0, 0)
        standin.assertReadable(main, "odometer-receipt-field", receipt.topEditText.inputLayout)
    }

    /** The first view of [type] in [view]'s tree. */
    private fun <T : View> first(view: View, type: Class<T>): T? =
        type.takeIf { it.isInstance(view) }?.cast(view) ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { first(it, type) }
}

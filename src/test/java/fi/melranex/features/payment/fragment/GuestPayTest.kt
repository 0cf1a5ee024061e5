package fi.melranex.features.payment.fragment

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FullItemBindingImpl
import app.databinding.ImageTextsBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import fi.melranex.R
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.features.qr.ScanCodeFragment
import fi.melranex.features.qr.ScannedEvseResultFragment
import fi.melranex.features.qr.ScannedEvseResultViewModel
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.runFromStart
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

/**
 * Job 12: signed out, the scanned one-time-payment charger offers get-started; its add-card opens the provider's card
 * page for the device, whose paid card (fetched for the device) leads to the card-added screen. Its close returns to
 * the charger, which now offers the swipe: the guest's charge starts on the stand-in with the device's one-time card.
 */
@RunWith(RobolectricTestRunner::class)
class GuestPayTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun guestAddsACardAtTheScannedChargerAndStartsTheCharge() {
        // The ScanToCharge shortcut from a cold start, through the launcher.
        LauncherActivity.startRequested = false
        val shortcut = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction("fi.melranex.ui.main.MainActivity.ScanToCharge")
        val main = runFromStart(shortcut) as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        turnMainLooperUntil { shown() is ScanCodeFragment }
        (shown() as ScanCodeFragment).barcodeResult(BarcodeResult(Result("FI*MEL*E1041", null, null, BarcodeFormat.QR_CODE), null))
        turnMainLooperUntil { shown() is ScannedEvseResultFragment }
        val screen = shown() as ScannedEvseResultFragment
        turnMainLooperUntil { screen.viewModel.actionBarVisible.value == ScannedEvseResultViewModel.ActionBarVisible.GetStarted }
        screen.binding.executePendingBindings()
        turnMainLooperUntil { standin.shownText(screen.requireView(), "FI*MEL*E1041") != null }
        standin.assertReadable(main, "scanned-charger", standin.shownText(screen.requireView(), "FI*MEL*E1041")!!)
        (screen.binding.itemHolder as FullItemBindingImpl).mRootLayout.performClick()
        turnMainLooperUntil { shown() is GetStartedFragment }
        standin.assertReadable(main, "get-started")
        // Its enabled rows' texts are not struck through (issue 102 find 6).
        val getStarted = standin.shownText(shown()!!.requireView(), "Get started") as android.widget.TextView
        assertEquals(0, getStarted.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG)
        assertEquals(main.window.decorView.width, shown()!!.requireView().findViewById<View>(R.id.scroll)!!.width)
        shown()!!.requireView().findViewById<View>(2131362324)!!.performClick()

        // The provider's card page for the device, unpaid until the guest pays (here the test's own call).
        turnMainLooperUntil { shown() is AddCardHostFragment }
        val graph = shown()!!.childFragmentManager.fragments.filterIsInstance<CommonNavHostFragment>().single()
        val inner = { graph.childFragmentManager.primaryNavigationFragment }
        turnMainLooperUntil { inner() is PaymentAddCardFragment }
        val page = inner()!!.requireView().findViewById<WebView>(R.id.web_view)!!
        turnMainLooperUntil { shadowOf(page).lastLoadedUrl?.endsWith("/payment/unpaid") == true }
        val deviceId = runTurningMainLooper { GlobalContext.get().get<RetrieveDeviceId>().getDeviceIdFlow().first() }
        clients.backend.addOtpCard(deviceId, "4242")
        page.webViewClient.onPageStarted(page, shadowOf(page).lastLoadedUrl + "/success", null)
        turnMainLooperUntil { (inner() as? CardAddedFragment)?.view != null }
        standin.assertReadable(main, "card-added", DataBindingUtil.getBinding<ImageTextsBinding>(inner()!!.requireView())!!.subtitleText)

        // Its close returns to the scanned charger, where a picked connector and the swipe start the guest's charge.
        DataBindingUtil.getBinding<ImageTextsBinding>(inner()!!.requireView())!!.titleText.performClick()
        turnMainLooperUntil { shown() is ScannedEvseResultFragment }
        val charger = shown() as ScannedEvseResultFragment
        turnMainLooperUntil { charger.viewModel.actionBarVisible.value == ScannedEvseResultViewModel.ActionBarVisible.StartCharge }
        val connectorRow = { (charger.binding.recyclerView.getChildAt(0) as? RecyclerView)?.getChildAt(0) }
        turnMainLooperUntil { connectorRow()?.isShown == true }
        connectorRow()!!.performClick()
        val connector = charger.viewModel.evseDisplayable.connectorsDisplayable.first()
        turnMainLooperUntil { charger.viewModel.displayableMapper.connectorViewModel(connector, charger.viewModel.viewModelStore).isSelected.value }
        charger.binding.itemHolder.swipeView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10_000f, 0f, 0))
        // The stand-in starts a guest's charge only with a card the device holds; its figures come back for the device.
        val charges = GlobalContext.get().get<ChargeLogic>()
        turnMainLooperUntil { charges.isCharging.value && charges.latestCharge.value?.inProgress == true }
        assertEquals(1041, charges.latestCharge.value!!.evseId)
    }
}

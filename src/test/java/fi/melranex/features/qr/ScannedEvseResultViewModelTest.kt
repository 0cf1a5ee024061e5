package fi.melranex.features.qr

import android.content.Intent
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.FullItemBindingImpl
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import fi.melranex.R
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

// Job 11: the Scan to charge shortcut opens the app's scanner; its decode callback opens the scanned-charger screen with
// the charger of the decoded code, under its station's name. A guest whose device holds a paid card (GuestPayTest adds one through the card page)
// is offered the start control there, and its swipe starts a charge on the connector the guest picked, which the map tab's
// charging sheet then shows.
@RunWith(RobolectricTestRunner::class)
class ScannedEvseResultViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun decodedCodeOpensTheScannedChargerWhoseSwipeStartsTheCharge() {
        LauncherActivity.startRequested = true
        val koin = GlobalContext.get()
        // The guest's device id and paid card, as the get-started card page leaves them (GuestPayTest goes through it).
        val deviceIds = koin.get<RetrieveDeviceId>()
        val deviceId = runTurningMainLooper { deviceIds.refresh(); deviceIds.getDeviceIdFlow().first() }
        clients.backend.addOtpCard(deviceId, "4242")
        runTurningMainLooper { koin.get<RetrieveOtpPaymentMethods>().refresh() }
        val shortcut = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction("fi.melranex.ui.main.MainActivity.ScanToCharge")
        val main = Robolectric.buildActivity(MainActivity::class.java, shortcut).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ScanCodeFragment }
        // The camera's decode callback with a decoded charger code.
        (host.childFragmentManager.primaryNavigationFragment as ScanCodeFragment)
            .barcodeResult(BarcodeResult(Result("https://melranex.example/charge?evseid=FI*MEL*E1041", null, null, BarcodeFormat.QR_CODE), null))
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ScannedEvseResultFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as ScannedEvseResultFragment
        screen.binding.executePendingBindings()
        assertEquals("Pier Gate", screen.binding.footerHolder.firstView.text.toString())
        standin.assertReadable(main, "scanned-charger", screen.binding.footerHolder.firstView)

        // The scanned EVSE's list is drawn: its row holds the connectors' rows; the guest taps the first to select it.
        val connectorRow = { (screen.binding.recyclerView.getChildAt(0) as? RecyclerView)?.getChildAt(0) }
        turnMainLooperUntil { connectorRow()?.isShown == true }
        connectorRow()!!.performClick()
        val viewModel = screen.viewModel
        val connector = viewModel.evseDisplayable.connectorsDisplayable.first()
        turnMainLooperUntil { viewModel.displayableMapper.connectorViewModel(connector, viewModel.viewModelStore).isSelected.value }
        // The action bar offers the start control; the guest swipes it to the end.
        val start = screen.binding.itemHolder as FullItemBindingImpl
        turnMainLooperUntil { screen.binding.executePendingBindings(); start.mRootLayout.isShown }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            start.swipeView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10_000f, 0f, 0))
        }
        val charges = koin.get<ChargeLogic>()
        turnMainLooperUntil { charges.isCharging.value }
        assertEquals(connector.connectorId, charges.currentCharge.value?.connectorId)
        assertEquals(104, charges.currentCharge.value?.stationId)
        assertEquals(1041, charges.currentCharge.value?.evseId)
        // The started charge switches the main screen to the charge screen: the map tab, whose charging sheet shows it.
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PublicFragment }
    }
}

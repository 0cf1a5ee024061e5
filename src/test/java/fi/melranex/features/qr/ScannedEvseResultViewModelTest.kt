package fi.melranex.features.qr

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import fi.melranex.R
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.turnMainLooperUntil

// Job 11: the Scan to charge shortcut opens the app's scanner; its decode callback opens the scanned-charger screen with
// the charger of the decoded code, and a swipe there starts a charge on the connector the user picked.
@RunWith(RobolectricTestRunner::class)
class ScannedEvseResultViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun decodedCodeOpensTheScannedChargerWhoseSwipeStartsTheCharge() {
        clients.signedInAuth(clients.store)
        LauncherActivity.startRequested = true
        val shortcut = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction("fi.melranex.ui.main.MainActivity.ScanToCharge")
        val main = Robolectric.buildActivity(MainActivity::class.java, shortcut).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ScanCodeFragment }
        // The camera's decode callback with a decoded charger code.
        (host.childFragmentManager.primaryNavigationFragment as ScanCodeFragment)
            .barcodeResult(BarcodeResult(Result("https://melranex.example/charge?evseid=FI*MEL*E1011", null, null, BarcodeFormat.QR_CODE), null))
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ScannedEvseResultFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as ScannedEvseResultFragment
        screen.binding.executePendingBindings()
        assertEquals("Harbour Square", screen.binding.footerHolder.firstView.text.toString())

        // The scanned EVSE's list is drawn: its row holds the connectors' rows; the user taps the first to select it.
        val connectorRow = { (screen.binding.recyclerView.getChildAt(0) as? RecyclerView)?.getChildAt(0) }
        turnMainLooperUntil { connectorRow()?.isShown == true }
        connectorRow()!!.performClick()
        val viewModel = screen.viewModel
        val connector = viewModel.evseDisplayable.connectorsDisplayable.first()
        turnMainLooperUntil { viewModel.displayableMapper.connectorViewModel(connector, viewModel.viewModelStore).isSelected.value }
        // What the swipe to start runs (its row shows for a one-time-payment charger's card holders).
        viewModel.tryStartCharge()
        val charges = GlobalContext.get().get<ChargeLogic>()
        turnMainLooperUntil { charges.isCharging.value }
        assertEquals(connector.connectorId, charges.currentCharge.value?.connectorId)
        assertEquals(101, charges.currentCharge.value?.stationId)
        assertEquals(1011, charges.currentCharge.value?.evseId)
    }
}

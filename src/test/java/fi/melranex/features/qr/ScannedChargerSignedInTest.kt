package fi.melranex.features.qr

import android.content.Intent
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.FullItemBindingImpl
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import fi.melranex.R
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.shownText
import standin.signInFromStart
import standin.turnMainLooperUntil

// Job 11: signed in from the app's start with her card, she opens the Scan to charge shortcut with the camera allowed:
// the scanner asks for no camera access, and the scanned charger offers her the start swipe, which starts her charge.
@RunWith(RobolectricTestRunner::class)
class ScannedChargerSignedInTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aSignedInUsersCardStartsTheScannedChargerBySwipe() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        signInFromStart(clients) { clients.backend.addCard("ann@example.com", "4242") }
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val shortcut = Intent(app, MainActivity::class.java).setAction("fi.melranex.ui.main.MainActivity.ScanToCharge")
        val main = Robolectric.buildActivity(MainActivity::class.java, shortcut).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? ScanCodeFragment)?.view != null }
        val scanner = host.childFragmentManager.primaryNavigationFragment as ScanCodeFragment
        turnMainLooperUntil { scanner.viewModel.uiState.value }
        assertNull(shownText(scanner.requireView(), main.getString(R.string.camera_permission_needed)))
        // A code that no charger has: the scanner says so, and scans on.
        scan(scanner, "https://melranex.example/charge?evseid=FI*MEL*E9999")
        val notFound = { shownText(main.window.decorView, main.getString(R.string.scan_code_not_found)) }
        turnMainLooperUntil { notFound() != null }
        standin.assertReadable(main, "scan-unknown-code", notFound()!!)
        scan(scanner, "https://melranex.example/charge?evseid=FI*MEL*E1041")
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ScannedEvseResultFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as ScannedEvseResultFragment
        val connectorRow = { (screen.binding.recyclerView.getChildAt(0) as? RecyclerView)?.getChildAt(0) }
        turnMainLooperUntil { connectorRow()?.isShown == true }
        connectorRow()!!.performClick()
        val start = screen.binding.itemHolder as FullItemBindingImpl
        turnMainLooperUntil { screen.binding.executePendingBindings(); start.swipeView.isShown }
        // Once the not-found message has gone, nothing lies over the prices.
        turnMainLooperUntil { notFound() == null }
        val prices = shownText(screen.requireView(), main.getString(R.string.strings_action_cell_title))!!
        // Its header's two images, which go back on a tap, show (issue 97 item 10).
        standin.assertReadable(main, "scanned-charger", prices, screen.binding.iconView, screen.binding.logoView)
        val rect = { view: View -> android.graphics.Rect().also { view.getGlobalVisibleRect(it) } }
        assertFalse(android.graphics.Rect.intersects(rect(screen.binding.loadingAnimation), rect(prices)))
        // The swipe says that it starts a charge; the header's clouds stay above the list, no block between list and swipe.
        assertEquals("Slide to charge", start.swipeView.binding.trail.text.toString())
        assertTrue(screen.binding.animationView.bottom <= screen.binding.recyclerView.top)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            start.swipeView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10_000f, 0f, 0))
        }
        val charges = GlobalContext.get().get<ChargeLogic>()
        turnMainLooperUntil { charges.isCharging.value }
        assertEquals(1041, charges.currentCharge.value?.evseId)
        assertEquals(1, charges.currentCharge.value?.connectorId)
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PublicFragment }
    }

    /** Hands [code] to the scanner's barcode view as its decoder does once the camera has read it. */
    private fun scan(scanner: ScanCodeFragment, code: String) {
        val view = scanner.bindingHolder.requireBinding().barcodeView.barcodeView
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view) as Handler
        handler.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded, BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget()
    }
}

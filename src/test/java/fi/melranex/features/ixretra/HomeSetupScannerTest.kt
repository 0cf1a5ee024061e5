package fi.melranex.features.ixretra

import android.Manifest
import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.BaseOptionBinding
import app.databinding.IxreTraBinding3
import app.databinding.IxreTraBinding4
import app.ui.CurrentLimitFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import fi.melranex.R
import fi.melranex.features.ixretra.ui.PrivateFragment
import ixretra.AddHomeChargerRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.annApi
import standin.assertReadable
import standin.bindingIn
import standin.homeSetupNav
import standin.opened
import standin.runTurningMainLooper
import standin.screenshot
import standin.shown
import standin.shownText
import standin.signInFromStart
import standin.turnMainLooperFor
import standin.turnMainLooperUntil
import java.io.File

/** Job 19 from the app's start, with the scanner (a class of its own, as HomeSetupFromHomeTabTest's app writes its disk store). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeSetupScannerTest {
    private val clients = StandInClients()

    /** From the Home tab that she opens: its add-a-charger card, past the setup's first page, to the code step; the setup's nav and that step. */
    private fun openCodeStep(main: Activity, tabs: FragmentManager): Pair<FragmentManager, Fragment> {
        main.requireViewById<View>(R.id.private_feature_default_item).performClick()
        shown<PrivateFragment>(tabs).bindingHolder.get().tertiaryCard.frame.performClick()
        val setupNav = homeSetupNav(tabs)
        val steps = shown<HomeSetupFragment>(setupNav)
        steps.binding.nextImage.performClick()
        turnMainLooperUntil { steps.childFragmentManager.fragments.any { it is CurrentLimitFragment && it.isResumed } }
        return setupNav to steps.childFragmentManager.fragments.first { it is CurrentLimitFragment }
    }

    @After
    fun tearDown() = clients.close()

    /**
     * The code step's scan option opens the scanner; a code it reads that no charger has is refused in a dialog; its title
     * opens typing the code, where a typed code that a charger is already added with (hers) is refused once, by the step's
     * message alone.
     */
    @Test
    fun theScannerRefusesAnUnknownCodeAndOpensTypingTheCode() {
        val (main, tabsHost) = signInFromStart(clients) { annApi(clients).let { runTurningMainLooper { it.addHomeCharger(AddHomeChargerRequestBody("HOMECHARGER1")) } } }
        val (setupNav, codeStep) = openCodeStep(main, tabsHost.childFragmentManager)
        // The options read what they open (not Immediately / Scheduled), and the scanner says what it needs.
        val shots = File("target/readable")
        screenshot(codeStep.requireActivity(), File(shots, "home-setup-code-options.png"))
        assertNotNull(shownText(codeStep.requireView(), codeStep.getString(R.string.home_setup_scan_option)))
        assertNotNull(shownText(codeStep.requireView(), codeStep.getString(R.string.home_setup_type_option)))
        bindingIn(codeStep.requireView(), BaseOptionBinding::class.java)!!.firstOption.root.performClick()
        val scanner = shown<HomeSetupScanCodeFragment>(setupNav)
        screenshot(scanner.requireActivity(), File(shots, "home-setup-scanner.png"))
        assertNotNull(shownText(scanner.requireView(), scanner.getString(R.string.camera_permission_needed)))
        // The camera can't run here: the code it reads is handed on as its callback does.
        scanner.scanCodeViewModel.handleCodeScan("UNKNOWNCODE1")
        val refused = main.getString(R.string.ixreTra_qrNotOfficial_scanCodeAgain)
        var dialog: DialogFragment? = null
        turnMainLooperUntil {
            dialog = opened(main.supportFragmentManager).filterIsInstance<DialogFragment>().firstOrNull { d -> d.view?.let { shownText(it, refused) } != null }
            dialog != null
        }
        screenshot(dialog!!.requireDialog(), File("target/home/scanner-refused.png"))
        // Its cancel goes back to scanning, whose title opens typing the code.
        shownText(dialog!!.requireView(), main.getString(R.string.error_buttons_cancel))!!.performClick()
        turnMainLooperUntil { setupNav.primaryNavigationFragment === scanner }
        bindingIn(scanner.requireView(), IxreTraBinding4::class.java)!!.titleText.performClick()
        val typed = shown<HomeSetupEnterCodeManuallyFragment>(setupNav).binding as IxreTraBinding3
        typed.codeInput.setText("HOMECHARGER1")
        turnMainLooperUntil { typed.titleText.text.toString() == main.getString(R.string.activate_charging_error_api_error_header) }
        turnMainLooperFor(2_500)
        assertEquals(emptyList<DialogFragment>(), opened(main.supportFragmentManager).filterIsInstance<DialogFragment>())
    }

    /**
     * With the camera allowed, the scanner reads: a code that its camera reads (one that no charger has) reaches the
     * setup, which refuses it in a dialog.
     */
    @Test
    fun withTheCameraAllowedACodeTheScannerReadsIsChecked() {
        val (main, tabsHost) = signInFromStart(clients)
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        val (setupNav, codeStep) = openCodeStep(main, tabsHost.childFragmentManager)
        bindingIn(codeStep.requireView(), BaseOptionBinding::class.java)!!.firstOption.root.performClick()
        val scanner = bindingIn(shown<HomeSetupScanCodeFragment>(setupNav).requireView(), IxreTraBinding4::class.java)!!
        assertReadable(main, "home-setup-scanner-camera-allowed")
        // The code is handed to the barcode view as its decoder does once the camera has read it.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(scanner.barcodeView.barcodeView) as Handler
        handler.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded, BarcodeResult(Result("UNKNOWNCODE1", null, null, BarcodeFormat.QR_CODE), null)).sendToTarget()
        val refused = main.getString(R.string.ixreTra_qrNotOfficial_scanCodeAgain)
        turnMainLooperUntil { opened(main.supportFragmentManager).filterIsInstance<DialogFragment>().any { d -> d.view?.let { shownText(it, refused) } != null } }
    }
}

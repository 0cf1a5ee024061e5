package fi.melranex.features.ixretra

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.BaseOptionBinding
import app.databinding.IxreTraBinding4
import app.ui.CurrentLimitFragment
import fi.melranex.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openHomeSetupSteps
import standin.shown
import standin.shownText
import standin.turnMainLooperUntil
import org.robolectric.annotation.GraphicsMode
import standin.screenshot
import java.io.File

/** Job 19 from the app's start, the code by hand from the scanner (a class of its own, as HomeSetupFromHomeTabTest's app writes its disk store). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeSetupScannerTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    /** The code step's scan option opens the scanner, whose title opens typing the code. */
    @Test
    fun theScannerOpensTypingTheCode() {
        val (setupNav, steps) = openHomeSetupSteps(clients)
        steps.binding.nextImage.performClick()
        turnMainLooperUntil { steps.childFragmentManager.fragments.any { it is CurrentLimitFragment && it.isResumed } }
        val codeStep = steps.childFragmentManager.fragments.first { it is CurrentLimitFragment }
        // The options read what they open (not Immediately / Scheduled), and the scanner says what it needs.
        val shots = File("target/readable").apply { mkdirs() }
        screenshot(codeStep.requireActivity(), File(shots, "home-setup-code-options.png"))
        assertNotNull(shownText(codeStep.requireView(), codeStep.getString(R.string.home_setup_scan_option)))
        assertNotNull(shownText(codeStep.requireView(), codeStep.getString(R.string.home_setup_type_option)))
        binding(codeStep.requireView(), BaseOptionBinding::class.java)!!.firstOption.root.performClick()
        val scanner = shown<HomeSetupScanCodeFragment>(setupNav)
        screenshot(scanner.requireActivity(), File(shots, "home-setup-scanner.png"))
        assertNotNull(shownText(scanner.requireView(), scanner.getString(R.string.camera_permission_needed)))
        binding(scanner.requireView(), IxreTraBinding4::class.java)!!.titleText.performClick()
        shown<HomeSetupEnterCodeManuallyFragment>(setupNav)
    }

    private fun <T : ViewDataBinding> binding(view: View, type: Class<T>): T? =
        DataBindingUtil.getBinding<ViewDataBinding>(view)?.takeIf(type::isInstance)?.let(type::cast)
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { binding(group.getChildAt(it), type) } }
}

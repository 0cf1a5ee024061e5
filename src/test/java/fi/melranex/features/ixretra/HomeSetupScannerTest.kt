package fi.melranex.features.ixretra

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.BaseOptionBinding
import app.databinding.IxreTraBinding4
import app.ui.CurrentLimitFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openHomeSetupSteps
import standin.shown
import standin.turnMainLooperUntil

/** Job 19 from the app's start, the code by hand from the scanner (a class of its own, as HomeSetupFromHomeTabTest's app writes its disk store). */
@RunWith(RobolectricTestRunner::class)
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
        binding(codeStep.requireView(), BaseOptionBinding::class.java)!!.firstOption.root.performClick()
        binding(shown<HomeSetupScanCodeFragment>(setupNav).requireView(), IxreTraBinding4::class.java)!!.titleText.performClick()
        shown<HomeSetupEnterCodeManuallyFragment>(setupNav)
    }

    private fun <T : ViewDataBinding> binding(view: View, type: Class<T>): T? =
        DataBindingUtil.getBinding<ViewDataBinding>(view)?.takeIf(type::isInstance)?.let(type::cast)
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { binding(group.getChildAt(it), type) } }
}

package fi.melranex.features.sellernotifications

import androidx.databinding.DataBindingUtil
import app.databinding.ZalbeTixBinding
import fi.melranex.R
import fi.melranex.ui.main.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runFromStart
import standin.signInFromStart
import standin.turnMainLooperUntil
import org.robolectric.annotation.GraphicsMode
import standin.screenshot
import standin.assertShownInWindow
import java.io.File
import org.junit.Assert.assertTrue

/** Job 37: the seller's popup, published on the stand-in's seller-notification server, opens on start with its title and text; closing it dismisses it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SellerPopupOnStartTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun thePublishedPopupOpensOnStartAndClosesOnItsCloseIcon() {
        signInFromStart(clients)
        clients.backend.publishSellerNotification("Winter prices", "Charging costs less at night.")
        // Her next start from the launcher shows it.
        val main = runFromStart() as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        fun popup() = host.childFragmentManager.fragments.filterIsInstance<ZalbeTixDialogFragment>().firstOrNull()
        turnMainLooperUntil { popup()?.view != null }
        val binding = DataBindingUtil.findBinding<ZalbeTixBinding>(popup()!!.requireView())!!
        turnMainLooperUntil {
            binding.executePendingBindings()
            binding.subtitleText.text.toString() == "Winter prices" && binding.titleText.text.toString() == "Charging costs less at night."
        }

        screenshot(popup()!!.requireDialog(), File("target/readable/seller-popup.png"))
        // Its title stands above its text.
        assertTrue(binding.subtitleText.bottom <= binding.titleText.top)
        // Its close icon shows, in the popup's window (issue 61.4), and closes it.
        assertShownInWindow(binding.icon)
        binding.icon.performClick()
        turnMainLooperUntil { popup() == null }
    }
}

package fi.melranex.features.profile.brasaro.order

import androidx.fragment.app.Fragment
import app.databinding.ChargingTagOrderBinding
import fi.melranex.features.profile.brasaro.BrasaRoAddFragment
import fi.melranex.features.profile.brasaro.order.order_confirmation.ChargingTagOrderedFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openFromProfileHub
import standin.turnMainLooperUntil

/**
 * Job 28: signed in with a payment card and no tags, her tags' add screen's order row opens the order screen, whose order
 * button places the order on the stand-in and opens the ordered screen.
 */
@RunWith(RobolectricTestRunner::class)
class OrderChargingTagTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aCardHoldersOrderOpensTheOrderedScreen() {
        val (_, host) = openFromProfileHub(clients, { clients.backend.addCard("ann@example.com", "4242") }) { it.openBrasaRo() }
        fun <T : Fragment> shown(screen: Class<T>): T? =
            host.childFragmentManager.primaryNavigationFragment?.takeIf { screen.isInstance(it) && it.view != null }?.let(screen::cast)
        // With no tags yet, her list opens the add screen.
        turnMainLooperUntil { shown(BrasaRoAddFragment::class.java)?.viewModel?.loadingFlow?.value == false }
        shown(BrasaRoAddFragment::class.java)!!.binding.secondRow.performClick()

        // The order button is on once her account and card have loaded.
        turnMainLooperUntil { shown(BrasaRoOrderNewFragment::class.java) != null }
        val order = shown(BrasaRoOrderNewFragment::class.java)!!.binding as ChargingTagOrderBinding
        turnMainLooperUntil { order.executePendingBindings(); order.sessionBinding.frame.isEnabled && order.labelText.text.endsWith("4242") }
        order.sessionBinding.frame.performClick()
        turnMainLooperUntil { shown(ChargingTagOrderedFragment::class.java) != null }
    }
}

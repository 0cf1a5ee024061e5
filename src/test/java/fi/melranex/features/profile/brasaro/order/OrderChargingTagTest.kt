package fi.melranex.features.profile.brasaro.order

import androidx.fragment.app.Fragment
import app.databinding.ChargingTagOrderBinding
import fi.melranex.features.profile.brasaro.BrasaRoAddFragment
import fi.melranex.features.profile.brasaro.order.order_confirm_web.Order3dSecureWebViewFragment
import fi.melranex.features.profile.brasaro.order.order_confirmation.ChargingTagOrderedFragment
import fi.melranex.refactor.navigation.CommonDialogFragment
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import standin.opened
import standin.StandInClients
import standin.openFromProfileHub
import standin.turnMainLooperUntil
import standin.turnMainLooperFor
import standin.issuerReturn
import org.robolectric.annotation.GraphicsMode
import standin.screenshot
import java.io.File
import fi.melranex.R
import standin.assertShownInWindow
import standin.shownText

/**
 * Job 28: signed in with a payment card and no tags, her tags' add screen's order row opens the order screen, whose order
 * button places the order on the stand-in and opens the ordered screen; a priced order whose card asks for 3-D Secure
 * opens the issuer's page, whose return ends the step: unpaid, the failure dialog shows and the page goes back; paid,
 * the ordered screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrderChargingTagTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aCardHoldersOrderOpensTheOrderedScreen() {
        val host = openOrderScreen()
        host.shown(BrasaRoOrderNewFragment::class.java)!!.sessionButton().performClick()
        turnMainLooperUntil { host.shown(ChargingTagOrderedFragment::class.java) != null }
        screenshot(host.requireActivity(), File("target/readable").apply { mkdirs() }.resolve("tag-ordered.png"))
        val ordered = host.shown(ChargingTagOrderedFragment::class.java)!!.requireView()
        assertShownInWindow(shownText(ordered, ordered.context.getString(R.string.charging_tag_ordered_message)))
    }

    @Test
    fun anUnpaidOrdersIssuerPageStaysUntilItReturnsAFailure() {
        val (host, page) = openIssuersPage()
        val activity = host.requireActivity()
        // The page stays while the issuer's page is shown (it failed at once on the state it starts in).
        turnMainLooperFor(1000)
        assertTrue(page.isAdded && !page.isRemoving)

        page.binding.webView.webViewClient.onPageStarted(page.binding.webView, issuerReturn(shadowOf(page.binding.webView).lastLoadedUrl), null)
        turnMainLooperUntil { opened(host.childFragmentManager).any { it is CommonDialogFragment && it.view != null } }
        turnMainLooperUntil { page.isRemoving || !page.isAdded }
        // One failure dialog (the page's back handling had failed the step a second time).
        turnMainLooperFor(1000)
        assertEquals(1, opened(activity.supportFragmentManager).count { it is CommonDialogFragment })
    }

    @Test
    fun aPaidOrdersIssuerPageReturnsToTheOrderedScreen() {
        val (host, page) = openIssuersPage { clients.backend.setTagOrderPaid("ann@example.com") }
        page.binding.webView.webViewClient.onPageStarted(page.binding.webView, issuerReturn(shadowOf(page.binding.webView).lastLoadedUrl), null)
        turnMainLooperUntil { host.shown(ChargingTagOrderedFragment::class.java) != null }
    }

    /** A priced order whose card asks for 3-D Secure ([setUp] then sets more): the order button opens the stand-in's issuer page. */
    private fun openIssuersPage(setUp: () -> Unit = {}): Pair<Fragment, Order3dSecureWebViewFragment> {
        val host = openOrderScreen { clients.backend.setTagOrder3dSecure("ann@example.com", 4.9); setUp() }
        var page: Order3dSecureWebViewFragment? = null
        host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { if (f is Order3dSecureWebViewFragment) page = f }
        }, true)
        host.shown(BrasaRoOrderNewFragment::class.java)!!.sessionButton().performClick()
        turnMainLooperUntil { page != null }
        assertTrue(shadowOf(page!!.binding.webView).lastLoadedUrl.startsWith("http://localhost:${clients.backend.port()}/payment/3ds/"))
        return host to page!!
    }

    private fun <T : Fragment> Fragment.shown(screen: Class<T>): T? =
        childFragmentManager.primaryNavigationFragment?.takeIf { screen.isInstance(it) && it.view != null }?.let(screen::cast)

    private fun BrasaRoOrderNewFragment.sessionButton() = (binding as ChargingTagOrderBinding).sessionBinding.frame

    /** Signed in with a payment card and no tags ([setUp] then sets more on the stand-in), opens the order screen from her tags' add screen. */
    private fun openOrderScreen(setUp: () -> Unit = {}): Fragment {
        val (_, host) = openFromProfileHub(clients, { clients.backend.addCard("ann@example.com", "4242"); setUp() }) { it.openBrasaRo() }
        // With no tags yet, her list opens the add screen.
        turnMainLooperUntil { host.shown(BrasaRoAddFragment::class.java)?.viewModel?.loadingFlow?.value == false }
        host.shown(BrasaRoAddFragment::class.java)!!.binding.secondRow.performClick()

        // The order button is on once her account and card have loaded.
        turnMainLooperUntil { host.shown(BrasaRoOrderNewFragment::class.java) != null }
        val order = host.shown(BrasaRoOrderNewFragment::class.java)!!.binding as ChargingTagOrderBinding
        turnMainLooperUntil { order.executePendingBindings(); order.sessionBinding.frame.isEnabled && order.labelText.text.endsWith("4242") }
        return host
    }
}

package fi.melranex.features.profile.brasaro.order

import androidx.fragment.app.Fragment
import app.databinding.ChargingTagOrderBinding
import fi.melranex.R
import fi.melranex.features.profile.account.EditAccountFragment
import fi.melranex.features.profile.brasaro.BrasaRoAddFragment
import fi.melranex.features.profile.main.ProfileFragment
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
import org.robolectric.annotation.GraphicsMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import standin.opened
import standin.StandInClients
import standin.openHubFromStart
import standin.tapHubRow
import standin.screenshot
import java.io.File
import standin.turnMainLooperUntil
import standin.turnMainLooperFor
import standin.issuerReturn
import standin.assertShownInWindow
import standin.shownText
import standin.assertReadable
import standin.tapAsShown
import app.databinding.ImageTextDetailBinding
import fi.melranex.features.profile.brasaro.BrasaRoListFragment

/**
 * Job 28, from the app's start: signed in with no tags, her seller offering tags, the hub's tags row opens her add screen, whose order row opens the
 * order screen; a free tag's order button needs no card, places the order on the stand-in and opens the ordered screen; a
 * priced order shows the seller's price, and one whose card asks for 3-D Secure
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
    fun aFreeTagIsOrderedWithoutACard() {
        val host = openOrderScreen()
        // Her contact line shows her email address.
        val order = host.shown(BrasaRoOrderNewFragment::class.java)!!.binding as ChargingTagOrderBinding
        turnMainLooperUntil { order.subtitleText.isShown }
        assertTrue(order.subtitleText.text.startsWith("ann@example.com"))
        orderOnceEnabled(host).sessionBinding.frame.performClick()
        turnMainLooperUntil { host.shown(ChargingTagOrderedFragment::class.java) != null }
        screenshot(host.requireActivity(), File("target/readable/tag-ordered.png"))
        val ordered = host.shown(ChargingTagOrderedFragment::class.java)!!.requireView()
        assertShownInWindow(shownText(ordered, ordered.context.getString(R.string.charging_tag_ordered_message)))
        // Her back key returns to the hub, with no add screen built again (issue 61.2).
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        turnMainLooperUntil { host.shown(ProfileFragment::class.java) != null }
    }

    /** Issue 71.1, 71.3: with a priced tag and no card, each text and button of the screen says what it is and does. */
    @Test
    fun aPricedTagWithNoCardAsksForACard() {
        val host = openOrderScreen { clients.backend.setTagOrder3dSecure("ann@example.com", 490.0) }
        val order = host.shown(BrasaRoOrderNewFragment::class.java)!!.binding as ChargingTagOrderBinding
        turnMainLooperUntil { order.executePendingBindings(); order.timeText.isShown }
        assertEquals(host.getString(R.string.add_payment_card), order.timeText.text.toString())
        assertEquals(host.getString(R.string.tag_order_place_order), order.sessionBinding.text.text.toString())
        val root = order.root
        assertReadable(host.requireActivity(), "tag-order-no-card", order.container, order.sessionBinding.text, order.badgeText,
            shownText(root, host.getString(R.string.tag_order_price_label))!!, shownText(root, host.getString(R.string.tag_order_total_label))!!)
        assertEquals(listOf(host.getString(R.string.back), host.getString(R.string.close)), listOf(order.tagBinding.firstButton, order.tagBinding.secondButton).map {
            assertTrue(it.isShown && it.drawable != null); it.contentDescription.toString() })
        // Her address control reads what it opens, the profile editor, whose back returns her to the order (issue 77.2).
        assertEquals(host.getString(R.string.edit_profile), order.badgeText.text.toString())
        order.badgeText.performClick()
        val activity = host.requireActivity()
        turnMainLooperUntil { opened(activity.supportFragmentManager).any { it is EditAccountFragment && it.isResumed } }
        activity.onBackPressedDispatcher.onBackPressed()
        turnMainLooperUntil { host.shown(BrasaRoOrderNewFragment::class.java)?.isResumed == true }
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
        // Closed, it leaves her on the hub that she opened her empty tags from, as back does, not on the map (issues 56.1, 61.2).
        (opened(activity.supportFragmentManager).single { it is CommonDialogFragment } as CommonDialogFragment).binding.positiveButton.performClick()
        // The dialog goes with its Close (it had stayed, over the hub and the screens opened after it: issue 77.1).
        turnMainLooperUntil { opened(activity.supportFragmentManager).none { it is CommonDialogFragment } }
        screenshot(activity, File("target/readable/tag-order-failure-closed.png"))
        assertTrue(host.shown(ProfileFragment::class.java) != null)
    }

    @Test
    fun aPaidOrdersIssuerPageReturnsToTheOrderedScreen() {
        val (host, page) = openIssuersPage { clients.backend.setTagOrderPaid("ann@example.com") }
        page.binding.webView.webViewClient.onPageStarted(page.binding.webView, issuerReturn(shadowOf(page.binding.webView).lastLoadedUrl), null)
        turnMainLooperUntil { host.shown(ChargingTagOrderedFragment::class.java) != null }
        // Its picture shows, says what it opens and opens her tags (it was drawn 0 px high: issue 91.5).
        val picture = (host.shown(ChargingTagOrderedFragment::class.java)!!.binding as ImageTextDetailBinding).icon
        screenshot(host.requireActivity(), File("target/readable/tag-ordered-paid.png"))
        assertShownInWindow(picture)
        assertEquals(host.getString(R.string.menu_brasaro), picture.contentDescription)
        tapAsShown(picture)
        turnMainLooperUntil { host.shown(ChargingTagOrderedFragment::class.java) == null && (host.shown(BrasaRoListFragment::class.java) ?: host.shown(BrasaRoAddFragment::class.java)) != null }
    }

    /** A priced order whose card asks for 3-D Secure ([setUp] then sets more): the order button opens the stand-in's issuer page. */
    private fun openIssuersPage(setUp: () -> Unit = {}): Pair<Fragment, Order3dSecureWebViewFragment> {
        val host = openOrderScreen { clients.backend.addCard("ann@example.com", "4242"); clients.backend.setTagOrder3dSecure("ann@example.com", 490.0); clients.backend.setAddress("ann@example.com", "Main Street 1", "00100", "Helsinki"); setUp() }
        // Her seller's price, as the add screen hands it on, in her seller's currency (it had read in dollars, the device's
        // en-US, when the stand-in's seller named no country: issue 82.3); the card's row shows her card.
        val order = orderOnceEnabled(host)
        assertEquals("4.90\u00A0€", order.valueText.text.toString())
        assertTrue(order.labelText.text.endsWith("4242"))
        screenshot(host.requireActivity(), File("target/order-tag-order.png"))
        assertShownInWindow(order.valueText)
        // Her name and address show under the card's row (no placeholder row takes the screen's height).
        assertEquals("Main Street 1\n00100 Helsinki", order.titleText.text.toString())
        listOf(order.detailText, order.titleText).forEach(::assertShownInWindow)
        var page: Order3dSecureWebViewFragment? = null
        host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { if (f is Order3dSecureWebViewFragment) page = f }
        }, true)
        order.sessionBinding.frame.performClick()
        turnMainLooperUntil { page != null }
        assertTrue(shadowOf(page!!.binding.webView).lastLoadedUrl.startsWith("http://localhost:${clients.backend.port()}/payment/3ds/"))
        return host to page!!
    }

    private fun <T : Fragment> Fragment.shown(screen: Class<T>): T? =
        childFragmentManager.primaryNavigationFragment?.takeIf { screen.isInstance(it) && it.view != null }?.let(screen::cast)

    /**
     * ann, with no tags ([setUp] sets more on the stand-in), signs in from the app's start, taps the hub's
     * tags row, then her add screen's order row.
     */
    private fun openOrderScreen(setUp: () -> Unit = {}): Fragment {
        val (main, host) = openHubFromStart(clients) {
            clients.backend.setSeller("ann@example.com", 1, false)
            clients.backend.setSellerOrdersTags("ann@example.com")
            setUp()
        }
        tapHubRow(host) { it.tagsLayout }
        // With no tags yet, her list opens the add screen, whose footer tells how her seller's tag is paid.
        turnMainLooperUntil { host.shown(BrasaRoAddFragment::class.java)?.viewModel?.loadingFlow?.value == false }
        val add = host.shown(BrasaRoAddFragment::class.java)!!.binding
        turnMainLooperUntil { add.executePendingBindings(); add.footerText.text.toString() == main.getString(R.string.request_rfid_cardChargeCommand) }
        screenshot(main, File("target/readable/order-tag-add.png"))
        // Her seller lets her order tags: the order row shows (issue 91.3).
        assertShownInWindow(shownText(add.secondRow, main.getString(R.string.charging_tag_order_row)))
        host.shown(BrasaRoAddFragment::class.java)!!.binding.secondRow.performClick()
        turnMainLooperUntil { host.shown(BrasaRoOrderNewFragment::class.java) != null }
        return host
    }

    /** The order screen in [host] once its order button is on. */
    private fun orderOnceEnabled(host: Fragment): ChargingTagOrderBinding {
        val order = host.shown(BrasaRoOrderNewFragment::class.java)!!.binding as ChargingTagOrderBinding
        turnMainLooperUntil { order.executePendingBindings(); order.sessionBinding.frame.isEnabled }
        return order
    }
}

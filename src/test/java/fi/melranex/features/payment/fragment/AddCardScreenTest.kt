package fi.melranex.features.payment.fragment

import android.webkit.WebView
import fi.melranex.R
import fi.melranex.features.payment.prepaid.PrepaidOrPostpaidCustomerManageCardFragment
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.refactor.navigation.CommonNavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.openProfileHub
import standin.opened
import standin.turnMainLooperUntil

/**
 * Adding a card (job 25): the profile's payment opens the card screen, whose add-card opens the add-card graph
 * (2131820544) on the provider's page, and the paid page leads to the card-added screen.
 */
@RunWith(RobolectricTestRunner::class)
class AddCardScreenTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun profilesPaymentLeadsThroughTheCardPageToCardAdded() {
        clients.signedInAuth(clients.store)
        clients.useSignedInClients()
        val (main, host) = openProfileHub()
        (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).viewModel.openPaymentLoggedIn()
        var cards: PrepaidOrPostpaidCustomerManageCardFragment? = null
        turnMainLooperUntil { cards = opened(main.supportFragmentManager).filterIsInstance<PrepaidOrPostpaidCustomerManageCardFragment>().firstOrNull(); cards?.view != null }
        cards!!.binding.dateView.performClick()

        var graph: CommonNavHostFragment? = null
        turnMainLooperUntil {
            graph = opened(main.supportFragmentManager).filterIsInstance<AddCardHostFragment>().firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<CommonNavHostFragment>()?.firstOrNull()
            graph?.childFragmentManager?.primaryNavigationFragment?.view != null
        }
        val page = graph!!.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.web_view)!!
        turnMainLooperUntil { shadowOf(page).lastLoadedUrl?.endsWith("/payment/prepaid/add") == true }
        clients.backend.addCard("ann@example.com", "4242")
        page.webViewClient.onPageStarted(page, shadowOf(page).lastLoadedUrl + "/success", null)
        turnMainLooperUntil { (graph!!.childFragmentManager.primaryNavigationFragment as? CardAddedFragment)?.view != null }
        assertEquals(R.id.cardAddedFragment, graph!!.navController.currentDestination?.id)
    }
}

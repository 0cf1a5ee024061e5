package fi.melranex.features.payment.fragment

import android.os.Bundle
import android.webkit.WebView
import androidx.core.os.bundleOf
import fi.melranex.R
import fi.melranex.features.payment.ActiveFlow
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.ui.base.BaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.turnMainLooperUntil

/** Adding a card (job 25), under the app's own Koin: the add-card host opens the provider's page, and the page's success leads to the card-added screen. */
@RunWith(RobolectricTestRunner::class)
class AddCardScreenTest {
    /** An app screen's activity: its Koin scope sees the app-wide one. */
    class ScreenActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val clients = StandInClients()

    @After
    fun tearDown() {
        // The app's Koin: the screens' work ends before it stops.
        clients.close()
        stopKoin()
    }

    @Test
    fun successfulPageLeadsToCardAdded() {
        clients.signedInAuth(clients.store)
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val host = AddCardHostFragment().apply { arguments = bundleOf("activeFlow" to ActiveFlow.PrepaidAddCardFlow) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.childFragmentManager.fragments.filterIsInstance<CommonNavHostFragment>().single()
        turnMainLooperUntil { graph.childFragmentManager.primaryNavigationFragment is PaymentAddCardFragment }
        val page = graph.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.web_view)!!
        turnMainLooperUntil { shadowOf(page).lastLoadedUrl?.endsWith("/payment/prepaid/add") == true }

        page.webViewClient.onPageStarted(page, shadowOf(page).lastLoadedUrl + "/success", null)
        turnMainLooperUntil { (graph.childFragmentManager.primaryNavigationFragment as? CardAddedFragment)?.view != null }
        assertEquals(R.id.cardAddedFragment, graph.navController.currentDestination?.id)
    }
}

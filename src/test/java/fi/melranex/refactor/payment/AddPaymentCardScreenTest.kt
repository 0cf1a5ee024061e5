package fi.melranex.refactor.payment

import addcard.AddCardCancelled
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.ui2.LoginToRegistrationAction
import androidx.navigation.fragment.NavHostFragment
import app.events.AddCardUrlFetched
import fi.melranex.R
import fi.melranex.refactor.registration.RegistrationActivity
import fi.melranex.refactor.registration.completescreen.RegistrationCompleteFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.turnMainLooperUntil

/** Adding a card (job 25) from the registration's last screen: its add-card button opens the provider's card page from the backend; the page stays unpaid until it reports an outcome, and a cancel address ends the flow as cancelled. */
@RunWith(RobolectricTestRunner::class)
class AddPaymentCardScreenTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun addCardFromRegistrationCompleteOpensTheCardPage() {
        clients.signedInAuth(clients.store)
        val intent = Intent(ApplicationProvider.getApplicationContext(), RegistrationActivity::class.java).putExtras(LoginToRegistrationAction(false).a())
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        val steps = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The registration steps' graph (its host's inner one), entered at its last screen as RegistrationHostFragment enters it at a step.
        steps.navController.setGraph(steps.navController.navInflater.inflate(R.navigation.navigation_registration).apply {
            setStartDestination(R.id.registrationCompleteFragment)
        }, null)
        turnMainLooperUntil { (steps.childFragmentManager.primaryNavigationFragment as? RegistrationCompleteFragment)?.view != null }
        (steps.childFragmentManager.primaryNavigationFragment as RegistrationCompleteFragment).binding.cancelButton.performClick()

        turnMainLooperUntil { (steps.childFragmentManager.primaryNavigationFragment as? AddPaymentCardFragment)?.view != null }
        val screen = steps.childFragmentManager.primaryNavigationFragment as AddPaymentCardFragment
        val page = screen.binding.webView
        turnMainLooperUntil { shadowOf(page).lastLoadedUrl?.endsWith("/payment/unpaid") == true }
        page.webViewClient.onPageStarted(page, shadowOf(page).lastLoadedUrl, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.viewModel.state.value is AddCardUrlFetched)
        page.webViewClient.onPageStarted(page, "http://localhost/payment/cancel", null)
        turnMainLooperUntil { screen.viewModel.state.value is AddCardCancelled }
    }
}

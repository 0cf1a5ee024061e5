/*
 * Robolectric tests that run the signed-out app from its start to the Profile hub and check its
 * guest rows. Each test finds the hub's data binding on the second child of the primary navigation
 * fragment's view and waits on it with turnMainLooperUntil. It then clicks a row and checks either
 * the activity it started, read off the shadow activity's queue, or the fragment that becomes
 * primary in the host's child fragment manager. Rows that open fragments are popped back through
 * the nav controller, so the next row is tapped on the hub again.
 */
package fi.melranex.features.profile.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import fi.melranex.features.profile.fragment.HomeChargersFragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ProfileSummaryBinding
import fi.melranex.features.payment.otp.OtpCardDetailsFragment
import fi.melranex.features.profile.fragment.ProfileLegendFragment
import fi.melranex.features.profile.legal.PrivacyAndLegalFragment
import androidx.databinding.DataBindingUtil
import app.databinding.AuthScreenBinding
import app.databinding.ProfileMainBinding
import fi.melranex.R
import fi.melranex.refactor.authentication.AuthenticationActivity
import fi.melranex.refactor.authentication.AuthenticationLoginFragment
import fi.melranex.refactor.registration.RegistrationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.assertIconBesideTitle
import standin.runFromStart
import standin.openProfileHub
import standin.turnMainLooperUntil
import java.io.File

/**
 * Job 29 signed out: the hub's sign-in section reads "Sign in", is a finger's height, and opens the sign-in, whose
 * register button opens the registration (job 4); the hub's create-account row opens it too. Each guest row opens what
 * it says, with its icon beside its title; her home chargers page, with none, says so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedOutHubTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own clients, closed in
     * tearDown.
     */
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theSignInSectionAndTheRegisterRowsShowAndOpenTheirScreens() {
        val (main, host) = openProfileHub()
        // The hub's binding sits on child 1 of the fragment's root view; if that child carries no
        // binding, the !! fails the test.
        val hub = DataBindingUtil.findBinding<ProfileMainBinding>((host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup).getChildAt(1))!!
        // Pending bindings are run first so the section shows its bound state, and a height above
        // zero means layout has run, so the screenshot and the height check below see real sizes.
        turnMainLooperUntil { hub.executePendingBindings(); hub.switchView.root.isShown && hub.switchView.root.height > 0 }
        standin.screenshot(main, File("target/shots/signed-out-hub.png"))
        standin.assertButtonsSayWhatTheyDo(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        assertEquals("Sign in", hub.switchView.text.text.toString())
        // This is 48dp in pixels: at a density of 2.0 the section must be at least 96 px tall.
        assertTrue(hub.switchView.root.height >= 48 * main.resources.displayMetrics.density)

        // The guest's create-account row opens the registration.
        assertEquals("Create account", hub.optionsLayout.titleView.text.toString())
        hub.optionsLayout.root.performClick()
        // Peeking waits for the start without consuming it.
        turnMainLooperUntil { shadowOf(main).peekNextStartedActivity() != null }
        // Taking the intent removes it from the queue, so the sign-in check below reads the next
        // start and not this one.
        assertEquals(RegistrationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        hub.switchView.root.performClick()
        turnMainLooperUntil { shadowOf(main).peekNextStartedActivity() != null }
        val signIn = shadowOf(main).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, signIn.component!!.className)

        // The login screen shows its register button, which opens the registration.
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, signIn).setup().get()
        // The login activity has its own nav host, whose primary fragment should become the login
        // screen.
        val authHost = auth.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        turnMainLooperUntil { (authHost.childFragmentManager.primaryNavigationFragment as? AuthenticationLoginFragment)?.view != null }
        // If the login fragment holds another layout's binding, the cast throws and fails the
        // test.
        val login = (authHost.childFragmentManager.primaryNavigationFragment as AuthenticationLoginFragment).binding as AuthScreenBinding
        turnMainLooperUntil { login.executePendingBindings(); login.helpButton.isShown }
        assertTrue(login.helpButton.text.isNotEmpty())
        login.helpButton.performClick()
        // The register tap starts its activity from the login activity, so that activity's own
        // queue is read.
        turnMainLooperUntil { shadowOf(auth).peekNextStartedActivity() != null }
        assertEquals(RegistrationActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachGuestRowOpensWhatItSays() {
        val main = runFromStart()!!
        main.requireViewById<View>(R.id.profileFragment).performClick()
        val host = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        // Called afresh on each use, because the hub's view can be rebuilt after each back, and a
        // binding held from earlier would belong to the old view.
        fun hub() = DataBindingUtil.findBinding<ProfileMainBinding>((host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup).getChildAt(1))!!
        // The footer row reads "Legend" only once the guest hub's bindings have been applied.
        turnMainLooperUntil { hub().executePendingBindings(); hub().footerLayout.titleView.text.toString() == "Legend" }
        standin.assertReadable(main, "signed-out-hub")
        // Class<*> is used because the expected screens mix activities and fragments.
        val rows = listOf<Triple<String, (ProfileMainBinding) -> ProfileSummaryBinding, Class<*>>>(
            Triple("My account", { it.headerContainer }, AuthenticationActivity::class.java),
            Triple("Privacy and legal", { it.rowLayout }, PrivacyAndLegalFragment::class.java),
            Triple("Payment card", { it.contentLayout }, OtpCardDetailsFragment::class.java),
            Triple("Charging tags", { it.tagsLayout }, AuthenticationActivity::class.java),
            Triple("Legend", { it.footerLayout }, ProfileLegendFragment::class.java),
        )
        for ((label, row, screen) in rows) {
            // Before each row, the hub must be primary again, laid out, and showing this row's
            // label.
            turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.view?.isLaidOut == true && row(hub()).titleView.text.toString() == label }
            assertIconBesideTitle(row(hub()))
            row(hub()).root.performClick()
            // A row that starts an activity leaves the hub in place, so only fragment rows need
            // popping back.
            if (screen == AuthenticationActivity::class.java) {
                turnMainLooperUntil { shadowOf(main).peekNextStartedActivity() != null }
                assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
            } else {
                turnMainLooperUntil { screen.isInstance(host.childFragmentManager.primaryNavigationFragment) }
                NavHostFragment.findNavController(host).popBackStack()
            }
        }
        // Her home chargers page, with none, says so, and its add button shows what it does (job 20).
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.view?.isLaidOut == true }
        hub().buttonsLayout.root.performClick()
        // Searches the fragments opened in the main activity for a chargers screen that has a
        // view.
        fun chargers() = standin.opened(main.supportFragmentManager).filterIsInstance<HomeChargersFragment>().firstOrNull { it.view != null }
        // Waits for the empty-state string, which the page shows when she has no chargers.
        turnMainLooperUntil { chargers()?.let { standin.shownText(it.requireView(), main.getString(R.string.home_chargers_empty)) } != null }
        standin.assertReadable(main, "home-chargers-empty")
        val add = chargers()!!.requireView().requireViewById<ImageView>(R.id.fab)
        // The floating add button has no text, so its content description is what says what it
        // does.
        assertEquals("Add home charger", add.contentDescription)
        assertTrue(add.isShown && add.drawable != null)
    }
}

package fi.melranex.features.profile.main

import android.view.ViewGroup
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
import standin.openProfileHub
import standin.turnMainLooperUntil
import java.io.File

/**
 * Job 29 signed out: the hub's sign-in section reads "Sign in", is a finger's height, and opens the sign-in, whose
 * register button opens the registration (job 4); the hub's create-account row opens it too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedOutHubTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theSignInSectionAndTheRegisterRowsShowAndOpenTheirScreens() {
        val (main, host) = openProfileHub()
        val hub = DataBindingUtil.findBinding<ProfileMainBinding>((host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup).getChildAt(1))!!
        turnMainLooperUntil { hub.executePendingBindings(); hub.switchView.root.isShown && hub.switchView.root.height > 0 }
        standin.screenshot(main, File("target/shots/signed-out-hub.png"))
        assertEquals("Sign in", hub.switchView.text.text.toString())
        assertTrue(hub.switchView.root.height >= 48 * main.resources.displayMetrics.density)

        // The guest's create-account row opens the registration.
        assertEquals("Create account", hub.optionsLayout.titleView.text.toString())
        hub.optionsLayout.root.performClick()
        turnMainLooperUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(RegistrationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        hub.switchView.root.performClick()
        turnMainLooperUntil { shadowOf(main).peekNextStartedActivity() != null }
        val signIn = shadowOf(main).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, signIn.component!!.className)

        // The login screen shows its register button, which opens the registration.
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, signIn).setup().get()
        val authHost = auth.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        turnMainLooperUntil { (authHost.childFragmentManager.primaryNavigationFragment as? AuthenticationLoginFragment)?.view != null }
        val login = (authHost.childFragmentManager.primaryNavigationFragment as AuthenticationLoginFragment).binding as AuthScreenBinding
        turnMainLooperUntil { login.executePendingBindings(); login.helpButton.isShown }
        assertTrue(login.helpButton.text.isNotEmpty())
        login.helpButton.performClick()
        turnMainLooperUntil { shadowOf(auth).peekNextStartedActivity() != null }
        assertEquals(RegistrationActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }
}

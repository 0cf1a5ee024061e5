package fi.melranex.refactor.authentication

import app.databinding.AuthScreenBinding
import fi.melranex.R
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

/** Job 2: the sign-in activity's login screen takes its view model from the app's Koin and signs her in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun herPasswordSignsHerIn() {
        clients.signIn()
        runTurningMainLooper { AuthLocalDataSource(clients.store).clearTokens() }
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? AuthenticationLoginFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as AuthenticationLoginFragment
        val login = (screen.binding as AuthScreenBinding).viewModel!!
        login.email.value = "ann@example.com"
        login.password.value = "secret-123"
        login.login()
        var started: String? = null
        turnMainLooperUntil { started = started ?: shadowOf(activity).nextStartedActivity?.component?.className; started != null }
        assertEquals("fi.melranex.refactor.MainScreenActivity", started)
    }
}

package fi.melranex.refactor.authentication

import android.content.Intent
import app.databinding.AuthScreenBinding
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.refactor.MainScreenActivity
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
import standin.shownText
import standin.turnMainLooperUntil

/** Job 2: the sign-in activity's login screen takes its view model from the app's Koin, signs her in on the stand-in and opens the main screen. */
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
        val form = screen.binding as AuthScreenBinding
        form.emailInput.setText("ann@example.com")
        form.passwordInput.setText("secret-123")
        // She taps the button that reads Sign in.
        turnMainLooperUntil { form.executePendingBindings(); shownText(form.root, activity.getString(R.string.sign_in))?.isEnabled == true }
        shownText(form.root, activity.getString(R.string.sign_in))!!.performClick()
        var started: Intent? = null
        turnMainLooperUntil { started = started ?: shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(MainScreenActivity::class.java.name, started!!.component!!.className)
        // The main screen it starts opens on the map, with one bottom bar.
        val main = Robolectric.buildActivity(MainScreenActivity::class.java, started).setup().get()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.main_nav_view)!!
        turnMainLooperUntil { tabs.childFragmentManager.primaryNavigationFragment is PublicFragment }
        fun bars(view: View): Int = (if (view is BottomNavigationView && view.isShown) 1 else 0) +
            ((view as? ViewGroup)?.children?.sumOf { bars(it) } ?: 0)
        assertEquals(1, bars(main.window.decorView))
    }
}

package fi.melranex.data.store.disk

import android.content.Intent
import android.os.Looper
import android.view.View
import app.databinding.AuthScreenBinding
import fi.melranex.R
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.refactor.MainScreenActivity
import fi.melranex.refactor.authentication.AuthenticationActivity
import fi.melranex.refactor.authentication.AuthenticationLoginFragment
import fi.melranex.refactor.navigation.CommonDialogArgs
import fi.melranex.refactor.navigation.CommonDialogFragment
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import ixretra.AddHomeChargerRequestBody
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.opened
import standin.runTurningMainLooper
import standin.shownText
import standin.turnMainLooperUntil
import storage.observe
import java.time.Duration

/**
 * Signed in through the login form, the app left idle on the map tab (of the screen the login opens, then of
 * MainActivity) asks its backend and writes its store only at the start and at its polls; a prepaid user without a card
 * is asked for one once; a home charger added since the app's last look turns its new-charger alert on.
 */
@RunWith(RobolectricTestRunner::class)
class IdleSignedInCallsTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    private fun stored() = runTurningMainLooper {
        listOf("reenterCardDeadLine", "USER_SAVED_TIMESTAMP", "LAST_TIMESTAMP_HOME_CHARGER_NOTIFICATIONS").map { clients.store.observe<Long>(it).first() }
    }

    /** Lets the start settle, then turns a simulated minute a second at a time (with real time for answers); hands on its calls but the station status poll. */
    private fun idleMinute(): Map<String, Int> {
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(100) }
        val (calls, values) = clients.backend.served() to stored()
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(50) }
        assertEquals(values, stored())
        return clients.backend.served().mapValues { it.value - (calls[it.key] ?: 0) }
            .filter { (call, count) -> count > 0 && !(call == "POST /stations/status" && count <= 2) }
    }

    @Test
    fun idleMapTabAsksOnlyAtItsPolls() {
        clients.signIn()
        clients.backend.setPlan("ann@example.com", "Prepaid")
        runTurningMainLooper { AuthLocalDataSource(clients.store).clearTokens() }
        val login = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val host = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? AuthenticationLoginFragment)?.view != null }
        val form = (host.childFragmentManager.primaryNavigationFragment as AuthenticationLoginFragment).binding as AuthScreenBinding
        form.emailInput.setText("ann@example.com")
        form.passwordInput.setText("secret-123")
        turnMainLooperUntil { form.executePendingBindings(); shownText(form.root, login.getString(R.string.sign_in))?.isEnabled == true }
        shownText(form.root, login.getString(R.string.sign_in))!!.performClick()
        var started: Intent? = null
        turnMainLooperUntil { started = started ?: shadowOf(login).nextStartedActivity; started != null }
        val main = Robolectric.buildActivity(MainScreenActivity::class.java, started).setup().get()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.main_nav_view)!!
        turnMainLooperUntil { tabs.childFragmentManager.primaryNavigationFragment is PublicFragment }
        assertEquals(emptyMap<String, Int>(), idleMinute())

        LauncherActivity.startRequested = true
        val legacy = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = legacy.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { first.childFragmentManager.primaryNavigationFragment is PublicFragment }
        assertEquals(emptyMap<String, Int>(), idleMinute())
        assertEquals(1, opened(legacy.supportFragmentManager).count {
            it is CommonDialogFragment && it.arguments?.getParcelable<CommonDialogArgs>("args")?.name == "NoCard"
        })

        // A charger added to her account since, then her Home tab, which looks for what is new.
        val token = runTurningMainLooper { clients.store.observe<String>("UserToken").first() }
        runTurningMainLooper { ApiV4Impl(clients.client(ApiVersion.Version4, token), { it.toString() }).addHomeCharger(AddHomeChargerRequestBody("HASH-1")) }
        legacy.requireViewById<View>(R.id.private_feature_default_item).performClick()
        turnMainLooperUntil { GlobalContext.get().get<HomeLogic>().hasNewChargerAlerts.value }
    }
}

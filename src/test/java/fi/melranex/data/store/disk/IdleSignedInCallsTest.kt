package fi.melranex.data.store.disk

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import androidx.test.core.app.ApplicationProvider
import fi.melranex.R
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.refactor.navigation.CommonDialogArgs
import fi.melranex.refactor.navigation.CommonDialogFragment
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.ui.main.MainActivity
import ixretra.AddHomeChargerRequestBody
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.runTurningMainLooper
import standin.signInFromStart
import standin.turnMainLooperUntil
import storage.observe
import java.io.File
import java.time.Duration

/**
 * Signed in through the login form, the app left idle on the map tab of the screen the login opens (MainActivity) asks
 * its backend and writes its store only at the start and at its polls (her map filters not at all); a prepaid user without a card is asked for one once;
 * a home charger added since the app's last look turns its new-charger alert on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // Her start asks each of these once or twice (the login's refresh and the signed-in signal's; the Profile tab she
        // signs in from looks again as she is back on it), never over and over.
        val start = listOf("GET /me", "GET /me/payments/prepaid", "GET /me/reservations", "GET /me/rfids", "GET /smart/stats/monthly")
        assertTrue(calls.toString(), start.all { (calls[it] ?: 0) in 1..2 })
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(50) }
        assertEquals(values, stored())
        return clients.backend.served().mapValues { it.value - (calls[it.key] ?: 0) }
            .filter { (call, count) -> count > 0 && !(call == "POST /stations/status" && count <= 2) }
    }

    @Test
    fun idleMapTabAsksOnlyAtItsPolls() {
        // The no-card dialog is asked for while the sign-in covers MainActivity: it shows once she is back on it (the
        // start path's tap on the Map tab then closes it, as a user's answer would).
        val noCard = mutableListOf<Fragment>()
        val (main, _) = signInFromStart(clients) {
            clients.backend.setPlan("ann@example.com", "Prepaid")
            ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, state: Bundle?) {
                    (activity as? MainActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentLifecycleCallbacks() {
                        override fun onFragmentResumed(manager: FragmentManager, dialog: Fragment) {
                            if ((dialog as? CommonDialogFragment)?.arguments?.getParcelable<CommonDialogArgs>("args")?.name != "NoCard") return
                            noCard += dialog
                            val view = dialog.dialog!!.window!!.decorView
                            if (view.width == 0) view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(1600, MeasureSpec.AT_MOST))
                            if (view.width == 0) view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                            standin.screenshot(view, File("target/idle-no-card.png"))
                        }
                    }, true)
                }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }
        // Opening the map leaves her filters as they are: none stored.
        assertNull(runTurningMainLooper { clients.store.observe<String>("UserSettings").first() })
        assertEquals(emptyMap<String, Int>(), idleMinute())
        assertEquals(1, noCard.size)

        // A charger added to her account since, then her Home tab, which looks for what is new.
        val token = runTurningMainLooper { clients.store.observe<String>("UserToken").first() }
        runTurningMainLooper { ApiV4Impl(clients.client(ApiVersion.Version4, token), { it.toString() }).addHomeCharger(AddHomeChargerRequestBody("HASH-1")) }
        main.requireViewById<View>(R.id.private_feature_default_item).performClick()
        turnMainLooperUntil { GlobalContext.get().get<HomeLogic>().hasNewChargerAlerts.value }
    }
}

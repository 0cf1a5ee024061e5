package fi.melranex.features.alravia

import fi.melranex.R
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.turnMainLooperUntil

/** Job 16: the user's reservation, from GET /me/reservations, counts down on the app's map tab. */
@RunWith(RobolectricTestRunner::class)
class ReservationCountdownTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theMapTabCountsDownTheReservation() {
        clients.signedInAuth(clients.store)
        clients.backend.addReservation("ann@example.com", 101, 5)
        clients.useSignedInClients()
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PublicFragment }
        val tab = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        turnMainLooperUntil { tab.binding?.reservationStatusText?.text?.matches(Regex("Reserved for [45]:\\d\\d")) == true }
    }
}

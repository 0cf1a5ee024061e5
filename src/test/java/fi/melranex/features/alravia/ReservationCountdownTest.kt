package fi.melranex.features.alravia

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.startSignedInMap
import standin.turnMainLooperUntil

/** Job 16: the user's reservation, from GET /me/reservations, counts down on the app's map tab. */
@RunWith(RobolectricTestRunner::class)
class ReservationCountdownTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theMapTabCountsDownTheReservation() {
        val (_, host) = startSignedInMap(clients) { clients.backend.addReservation("ann@example.com", 101, 5) }
        val tab = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        turnMainLooperUntil { tab.binding?.reservationStatusText?.text?.matches(Regex("Reserved for [45]:\\d\\d")) == true }
    }
}

package fi.melranex.features.alravia

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openStationPage
import standin.signInFromStart
import standin.turnMainLooperFor
import standin.turnMainLooperUntil

/**
 * Job 16, signed in from the app's start: her reservation, from GET /me/reservations, counts down on the map tab, and
 * the station's page lists its EVSE as reserved for her; with none, the map tells of no reservation.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationCountdownTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theMapTabCountsDownTheReservationWhoseEvseHerStationPageLists() {
        val (_, host) = signInFromStart(clients) { clients.backend.addReservation("ann@example.com", 101, 5) }
        val tab = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        turnMainLooperUntil { tab.binding?.reservationStatusText?.text?.matches(Regex("Reserved for [45]:\\d\\d")) == true }
        val page = openStationPage(host, 101)
        val reserved = page.bindingHolder.requireBinding().slotList
        turnMainLooperUntil { reserved.adapter?.itemCount == 1 && (reserved as RecyclerView).getChildAt(0)?.isShown == true }
    }

    @Test
    fun withNoReservationTheMapSaysNothingOfOne() {
        val (_, host) = signInFromStart(clients)
        val tab = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        turnMainLooperFor(2000)
        assertFalse(tab.binding!!.reservationStatusText.isShown)
    }
}

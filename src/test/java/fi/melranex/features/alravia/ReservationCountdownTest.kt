package fi.melranex.features.alravia

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fi.melranex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun theMapTabCountsDownTheReservationWhoseEvseHerStationPageLists() {
        // Her reservation at 102 has just run out.
        val (main, host) = signInFromStart(clients) {
            clients.backend.addReservation("ann@example.com", 101, 5)
            clients.backend.addReservation("ann@example.com", 102, 0)
        }
        val tab = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        turnMainLooperUntil { tab.binding?.reservationStatusText?.text?.matches(Regex("Reserved for [45]:\\d\\d")) == true }
        // She drags the map up: the countdown shows, with no charge labels of the charging sheet over it.
        tab.binding!!.appBarLayout.setExpanded(false, false)
        standin.assertReadable(main, "reservation-countdown", tab.binding!!.reservationStatusText)
        val rect = { view: android.view.View -> android.graphics.Rect().also { view.getGlobalVisibleRect(it) } }
        assertTrue(rect(tab.binding!!.reservationStatusText).bottom <= rect(tab.binding!!.chargingBottomSheet.root).top)
        val page = openStationPage(host, 101)
        val reserved = page.bindingHolder.requireBinding().slotList
        turnMainLooperUntil { reserved.adapter?.itemCount == 1 && (reserved as RecyclerView).getChildAt(0)?.isShown == true }
        main.onBackPressedDispatcher.onBackPressed()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PublicFragment }
        val ended = openStationPage(host, 102).bindingHolder.requireBinding().slotList
        turnMainLooperFor(2000)
        assertEquals(0, ended.adapter?.itemCount)
    }

    @Test
    fun withNoReservationTheMapSaysNothingOfOne() {
        val (_, host) = signInFromStart(clients)
        val tab = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        turnMainLooperFor(2000)
        assertFalse(tab.binding!!.reservationStatusText.isShown)
    }

    /** A failed refresh of her reservations, when she comes back to the map tab offline, keeps the countdown. */
    @Test
    fun herReservationStillCountsDownWhenItsRefreshFails() {
        val (main, host) = signInFromStart(clients) { clients.backend.addReservation("ann@example.com", 101, 5) }
        val countdown = { (host.childFragmentManager.primaryNavigationFragment as? PublicFragment)?.binding?.reservationStatusText }
        turnMainLooperUntil { countdown()?.text?.startsWith("Reserved for") == true }
        main.requireViewById<View>(R.id.favoritesFragment).performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment !is PublicFragment }
        clients.backend.stop()
        main.requireViewById<View>(R.id.mapFragment).performClick()
        turnMainLooperUntil { countdown() != null }
        turnMainLooperFor(2000)
        assertTrue(countdown()!!.isShown && countdown()!!.text.startsWith("Reserved for"))
    }
}

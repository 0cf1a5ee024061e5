package fi.melranex.features.firebase.notifications

import android.os.Bundle
import androidx.startup.InitializationProvider
import com.google.firebase.messaging.RemoteMessage
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.firebase.service.MyFirebaseMessagingService
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.startSignedInMap
import standin.turnMainLooperUntil

/** Push (reservations): a Reservation Canceled message that arrives while the app is open ends the map tab's countdown. */
@RunWith(RobolectricTestRunner::class)
class ReservationPushTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aCanceledReservationsMessageEndsTheMapTabsCountdown() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "fi.melranex.androidx-startup")
        val (_, host) = startSignedInMap(clients) { clients.backend.addReservation("ann@example.com", 101, 5) }
        val tab = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        turnMainLooperUntil { tab.binding?.reservationStatusText?.text?.startsWith("Reserved for") == true }
        val reservation = GlobalContext.get().get<RetrieveReservations>().repository.reservations.value!!.single()

        val message = Bundle().apply {
            putString("google.message_id", "m1")
            putLong("google.sent_time", System.currentTimeMillis())
            mapOf("action" to "3", "reservationId" to "${reservation.reservationId}", "stationLocationId" to "101", "poolName" to "",
                "startTime" to "2026-01-01T10:00:00Z", "stopTime" to "2026-01-01T10:30:00Z", "reason" to "1",
            ).forEach { (key, value) -> putString(key, value) }
        }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(message))
        turnMainLooperUntil { tab.binding?.reservationStatusText?.text?.startsWith("Reserved for") == false }
    }
}

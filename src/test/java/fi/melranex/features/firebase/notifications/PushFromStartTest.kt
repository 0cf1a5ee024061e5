package fi.melranex.features.firebase.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.startup.InitializationProvider
import com.google.firebase.messaging.RemoteMessage
import fi.melranex.R
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.firebase.service.MyFirebaseMessagingService
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import notifications.NotificationRepositoryHolder
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandInClients
import standin.runTurningMainLooper
import standin.controllers
import standin.signInFromStart
import standin.turnMainLooperFor
import standin.turnMainLooperUntil
import java.time.Duration

/** Push, as Firebase hands messages to the app's service while the signed-in app runs against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushFromStartTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    private fun receive(id: String, vararg data: Pair<String, String>) = service().onMessageReceived(RemoteMessage(Bundle().apply {
        putString("google.message_id", id)
        putLong("google.sent_time", System.currentTimeMillis())
        data.forEach { (key, value) -> putString(key, value) }
    }))

    /**
     * While her map is open, a Charge Ended message shows nothing, and a Reservation Canceled message ends the map tab's
     * countdown and is shown as a notification; once the app is in the background, a Charge Ended message is shown as a
     * notification with its title. The process-lifecycle owner that tells the foreground is one for the JVM, so only
     * this test sets it up.
     */
    @Test
    fun messagesFollowTheForeground() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "fi.melranex.androidx-startup")
        val (main, host) = signInFromStart(clients) { clients.backend.addReservation("ann@example.com", 101, 5) }
        val tab = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        turnMainLooperUntil { tab.binding?.reservationStatusText?.text?.startsWith("Reserved for") == true }
        val reservation = GlobalContext.get().get<RetrieveReservations>().repository.reservations.value!!.single()
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val titles = { manager.allNotifications.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) }.toSet() }

        receive("m1", "action" to "2")
        val waiting = GlobalContext.get().get<NotificationRepositoryHolder>().source.store
        turnMainLooperUntil { runTurningMainLooper { waiting.all().first() }.isNullOrEmpty() }
        turnMainLooperFor(1_000)
        assertEquals(0, manager.size())
        receive("m2", "action" to "3", "reservationId" to "${reservation.reservationId}", "stationLocationId" to "101", "poolName" to "",
            "startTime" to "2026-01-01T10:00:00Z", "stopTime" to "2026-01-01T10:30:00Z", "reason" to "1")
        turnMainLooperUntil { tab.binding?.reservationStatusText?.text?.startsWith("Reserved for") == false }
        assertEquals(setOf(main.getString(R.string.notification_reservation_canceled_title)), titles())

        controllers.getValue(main).pause().stop()
        // ProcessLifecycleOwner tells the stop once its 700 ms delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        receive("m3", "action" to "2")
        turnMainLooperUntil { manager.size() == 2 }
        assertEquals(setOf(main.getString(R.string.notification_reservation_canceled_title),
            main.getString(R.string.notification_charge_completed_title)), titles())
    }
}

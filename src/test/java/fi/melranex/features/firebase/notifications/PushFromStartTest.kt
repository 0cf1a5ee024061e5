package fi.melranex.features.firebase.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.startup.InitializationProvider
import com.google.firebase.messaging.RemoteMessage
import datasource.NotificationsStatusDataSource
import fi.melranex.R
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.firebase.service.MyFirebaseMessagingService
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.FixMethodOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandInClients
import standin.runTurningMainLooper
import standin.startSignedInMap
import standin.turnMainLooperUntil

/**
 * Push, as Firebase hands messages and tokens to the app's service while the signed-in app runs against the stand-in.
 * The process-lifecycle owner that tells the foreground is one for the JVM: the test that sets it up runs last.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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

    /** A Reservation Canceled message that arrives while the app is open ends the map tab's countdown. */
    @Test
    fun theMapTabsCountdownEndsOnACanceledReservationsMessage() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "fi.melranex.androidx-startup")
        val (_, host) = startSignedInMap(clients) { clients.backend.addReservation("ann@example.com", 101, 5) }
        val tab = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        turnMainLooperUntil { tab.binding?.reservationStatusText?.text?.startsWith("Reserved for") == true }
        val reservation = GlobalContext.get().get<RetrieveReservations>().repository.reservations.value!!.single()

        receive("m1", "action" to "3", "reservationId" to "${reservation.reservationId}", "stationLocationId" to "101", "poolName" to "",
            "startTime" to "2026-01-01T10:00:00Z", "stopTime" to "2026-01-01T10:30:00Z", "reason" to "1")
        turnMainLooperUntil { tab.binding?.reservationStatusText?.text?.startsWith("Reserved for") == false }
    }

    /**
     * A Charge Ended message is shown only while the app is in the background: here no process-lifecycle observer is
     * set up, so the app never counts as in the foreground. It is shown as a notification with its title.
     */
    @Test
    fun aChargeEndedMessageIsShownInTheBackground() {
        val (controller, _) = startSignedInMap(clients)
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        receive("m1", "action" to "2")
        turnMainLooperUntil { manager.size() == 1 }
        assertEquals(controller.get().getString(R.string.notification_charge_completed_title),
            manager.allNotifications.single().extras.getString(NotificationCompat.EXTRA_TITLE))
    }

    /** With notifications on, a new push token from Firebase reaches the stand-in (POST /me/device-token). */
    @Test
    fun aNewTokenIsSentWhenNotificationsAreOn() {
        startSignedInMap(clients)
        turnMainLooperUntil { runTurningMainLooper { GlobalContext.get().get<RetrieveUser>().observeUser().first() } != null }
        runTurningMainLooper { GlobalContext.get().get<NotificationsStatusDataSource>().enable() }
        service().onNewToken("push-1")
        turnMainLooperUntil { clients.backend.deviceToken("ann@example.com") == "push-1" }
    }
}

package fi.melranex.features.profile.fragment.settings.notifications

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.NotificationSettingsBinding2
import app.databinding.ProfileMainBinding
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.provider.FirebaseInitProvider
import fi.melranex.R
import fi.melranex.features.firebase.service.MyFirebaseMessagingService
import fi.melranex.features.profile.fragment.settings.notifications.settings.NotificationsSettingsFragment
import fi.melranex.features.profile.main.ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import push.PushTokenStandIn
import standin.StandInClients
import standin.opened
import standin.shownText
import standin.signInFromStart
import standin.turnMainLooperFor
import standin.turnMainLooperUntil

/**
 * Job 34 and the push service: Firebase hands the app a push token (its token source is the stand-in, stubs/src/push),
 * which a new token while signed out leaves untouched; signed in, the settings' notifications switch sends it to the
 * backend and, switched off, deletes it there; a new token while they are on reaches the backend through the service.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class NotificationsSettingsTest {
    private val clients = StandInClients()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = clients.close()

    /** Firebase hands a new token to the app's push service, as Android starts the service for it. */
    private fun renewToken(): String {
        val token = PushTokenStandIn.renewToken()
        val intent = shadowOf(app).nextStartedService
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        return token
    }

    @Test
    fun theSwitchSendsAndDeletesThePushToken() {
        // Android creates the manifest's providers, Firebase's among them, as the app's process starts.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "fi.melranex.firebaseinitprovider")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val uncaught = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        val (main, _) = signInFromStart(clients) {
            // Signed out, a new token is neither kept nor sent, and the app goes on.
            renewToken()
            turnMainLooperFor(1_000)
            assertEquals(emptyList<Throwable>(), uncaught)
        }
        val switch = openNotificationsSettings(main).includedHeader.toggleSwitch
        standin.assertReadable(main, "notifications-settings", (switch.parent as View).parent as View, main.requireViewById(R.id.notificationSettingsRefreshLayout))
        // Its back button shows an arrow and says Back.
        standin.assertButtonsSayWhatTheyDo(main.requireViewById<View>(R.id.notifications_settings_back).parent as View)
        val token = FirebaseMessaging.getInstance().token.result

        switch.performClick()
        turnMainLooperUntil { clients.backend.deviceToken("ann@example.com") == token }
        switch.performClick()
        turnMainLooperUntil { clients.backend.served("DELETE /me/device-token") == 1 }
        assertNull(clients.backend.deviceToken("ann@example.com"))

        switch.performClick()
        turnMainLooperUntil { clients.backend.deviceToken("ann@example.com") == token }
        val renewed = renewToken()
        turnMainLooperUntil { clients.backend.deviceToken("ann@example.com") == renewed }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /** Her profile tab, its settings row, then the settings' notifications row, as she taps them. */
    private fun openNotificationsSettings(main: AppCompatActivity): NotificationSettingsBinding2 {
        main.requireViewById<View>(R.id.profileFragment).performClick()
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is ProfileFragment && it.view != null } }
        val profile = opened(main.supportFragmentManager).first { it is ProfileFragment && it.view != null }
        val hub = DataBindingUtil.findBinding<ProfileMainBinding>((profile.requireView() as ViewGroup).getChildAt(1))!!
        turnMainLooperUntil { hub.executePendingBindings(); hub.statusLayout.root.isShown }
        hub.statusLayout.root.performClick()
        val row = main.getString(R.string.settings_notifications)
        turnMainLooperUntil { shownText(main.window.decorView, row) != null }
        shownText(main.window.decorView, row)!!.performClick()
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is NotificationsSettingsFragment && it.view != null } }
        val screen = opened(main.supportFragmentManager).first { it is NotificationsSettingsFragment && it.view != null }
        shadowOf(Looper.getMainLooper()).idle()
        return DataBindingUtil.findBinding(screen.requireView())!!
    }
}

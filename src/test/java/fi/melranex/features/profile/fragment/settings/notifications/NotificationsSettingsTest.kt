package fi.melranex.features.profile.fragment.settings.notifications

import android.Manifest
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.NotificationSettingsBinding2
import fi.melranex.R
import fi.melranex.features.profile.fragment.settings.SettingsFragment
import fi.melranex.features.profile.fragment.settings.notifications.settings.NotificationsSettingsFragment
import fi.melranex.refactor.navigation.CommonDialogFragment
import app.databinding.NavigationBinding2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.openFromProfileHub
import standin.opened
import standin.turnMainLooperUntil

/**
 * Job 34: settings open the push settings, whose switch, with the permission granted, stores the choice and refreshes
 * the push token. No push service can be had here (README), so the token refresh fails: the app says so and keeps
 * notifications off.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsSettingsTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theSwitchAsksForThePushTokenAndFallsBackOffWithoutIt() {
        // The permission is given once the profile hub shows, before the settings open.
        val (main, _) = openFromProfileHub(clients) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            it.openSettings()
        }
        turnMainLooperUntil { shown<SettingsFragment>(main.supportFragmentManager) != null }
        shown<SettingsFragment>(main.supportFragmentManager)!!.viewModel.openNotificationsSettings()
        turnMainLooperUntil { shown<NotificationsSettingsFragment>(main.supportFragmentManager) != null }
        val screen = DataBindingUtil.findBinding<NotificationSettingsBinding2>(
            shown<NotificationsSettingsFragment>(main.supportFragmentManager)!!.requireView())!!
        val switch = screen.includedHeader.toggleSwitch
        assertFalse(switch.isChecked)

        switch.performClick()
        // The failed turning on is told in a dialog; the switch falling back off turns nothing off (no second dialog).
        val failed = main.getString(R.string.enable_notifications_failed_title)
        val titles = { opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().mapNotNull { it.view }
            .map { DataBindingUtil.findBinding<NavigationBinding2>(it)!!.titleText.text.toString() } }
        turnMainLooperUntil { titles().contains(failed) }
        val dialog = opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().single()
        DataBindingUtil.findBinding<NavigationBinding2>(dialog.requireView())!!.positiveButton.performClick()
        turnMainLooperUntil { !switch.isChecked && titles().isEmpty() }
        val settled = System.currentTimeMillis() + 2_000
        turnMainLooperUntil { System.currentTimeMillis() > settled }
        assertEquals(emptyList<String>(), titles())
        assertFalse(switch.isChecked)
    }

    private inline fun <reified T : Fragment> shown(manager: FragmentManager): T? =
        opened(manager).firstOrNull { it is T && it.view != null } as T?
}

/*
 * Drives the signed-in app from the view with id profileFragment, through the profile hub and the
 * settings, to the V2G setup. It checks that the info screen opens over the setup the first time,
 * and that a ready-by time picked on the dial survives a trip to the info screen and back. Setting
 * the level to 80 and tapping the footer must save it to the backend, which is read back through
 * ApiV4Impl. V2gLogic must then put 80 into a start-charge request. Last, the backend is stopped
 * and the app restarted, and the level must still read 80.
 */
package fi.melranex.features.v2g

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ChargePickerBinding
import app.databinding.ProfileMainBinding
import app.v2g.serializers.V2GSettingResponse
import charging2.StartChargingRequestBody
import fi.melranex.R
import fi.melranex.features.profile.fragment.settings.SettingsFragment
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.turnMainLooperUntil
import standin.shownText
import standin.signInFromStart
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import org.junit.Assert.assertNotNull
import java.time.Duration

// Job 15: signed in from the app's start, from the settings, the V2G screen (its info first, once) saves the desired charge level on the
// stand-in, and the app's next V2G charge asks for it.
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class V2gSetupTest {

    @Test
    fun settingsV2gRowSavesTheLevelForTheNextV2gCharge() {
        // Created here and closed in the finally block, so the backend is shut down even when an
        // assertion or wait fails.
        val standIn = StandInClients()
        try {
            val (main, host) = signInFromStart(standIn)
            // This ApiV4Impl later reads the saved settings back, so the check goes through the
            // app's own network client.
            val api = GlobalContext.get().get<ApiV4Impl>()
            val nav = NavHostFragment.findNavController(host)
            turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
            main.requireViewById<View>(R.id.profileFragment).performClick()
            turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.view != null }
            // The profile fragment's root holds the data-bound hub as its second child (index 1),
            // so findBinding is given that child.
            val hub = DataBindingUtil.findBinding<ProfileMainBinding>(
                (host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup).getChildAt(1))!!
            hub.executePendingBindings()
            hub.statusLayout.root.performClick()
            turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? SettingsFragment)?.view != null }
            val v2gRow = main.getString(R.string.valta_station_label)
            // The V2G row is found by its label text anywhere in the settings tree; first throws
            // NoSuchElementException if no TextView has that text.
            views(host.childFragmentManager.primaryNavigationFragment!!.requireView()).first { (it as? TextView)?.text?.toString() == v2gRow }.performClick()
            // The first time, the info screen opens over it; back from it, the setup stays.
            turnMainLooperUntil { nav.currentDestination?.id == R.id.v2gSetupInfoFragment }
            // Advancing the main looper's clock by a second lets delayed work on the new screen
            // run before its text is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertNotNull(shownText(host.childFragmentManager.primaryNavigationFragment!!.requireView(), main.getString(R.string.v2g_setup_info)))
            // Its toolbar's button shows a picture and says what it does (issue 76.3).
            standin.assertReadable(main, "v2g-info")
            standin.assertButtonsSayWhatTheyDo(host.childFragmentManager.primaryNavigationFragment!!.requireView())
            // Popping must land on V2gSetupFragment, which shows that the info screen was stacked
            // above the setup rather than replacing it.
            nav.popBackStack()
            turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? V2gSetupFragment)?.view != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(R.id.v2gSetupFragment, nav.currentDestination?.id)
            // A ready-by time that she picks stays on the dial when she comes back from the info screen.
            val first = views(host.childFragmentManager.primaryNavigationFragment!!.requireView()).firstNotNullOf { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? ChargePickerBinding }
            // Three hours (3 × 3,600,000 ms) past the dial's current end time; an end of 18:00,
            // for example, becomes 21:00.
            val picked = java.util.Date(first.timeRangePicker.endTime.time + 3 * 3_600_000L)
            first.timeRangePicker.endTime = picked
            first.executePendingBindings()
            // Tapping the range header opens the info screen again, so the pick has to survive
            // leaving the setup and coming back.
            first.rangeHeader.frame.performClick()
            turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? V2gSetupInfoFragment)?.view != null }
            nav.popBackStack()
            turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? V2gSetupFragment)?.view != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            val screen = host.childFragmentManager.primaryNavigationFragment as V2gSetupFragment
            // The binding is looked up again on the returned fragment's view rather than reusing
            // first, so the checks read what is now on screen.
            val binding = views(screen.requireView()).firstNotNullOf { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? ChargePickerBinding }
            standin.assertReadable(main, "v2g-setup", binding.stateOfChargePicker)
            // Date equality compares milliseconds, so the dial must keep the exact picked instant.
            assertEquals(picked, binding.timeRangePicker.endTime)
            // Its toolbar's done button shows a tick and says what it does (issue 71.5).
            standin.assertButtonsSayWhatTheyDo(screen.requireView())
            assertEquals(main.getString(R.string.v2g_done_for_this_charge), screen.toolbar().binding!!.firstButton.contentDescription)
            // Its ready-by time reads as a time of day, not as a raw date.
            assertTrue(views(screen.requireView()).none { it is TextView && it.isShown && Regex("\\d\\d:\\d\\d:\\d\\d").containsMatchIn(it.text) })
            // In each poll, executePendingBindings pushes the new level into the views until the
            // footer becomes visible.
            binding.stateOfChargePicker.stateOfCharge = 80
            turnMainLooperUntil { binding.executePendingBindings(); binding.footerText.visibility == View.VISIBLE }
            binding.footerText.performClick()
            // Polls the backend until its chargeLevel, a Double, reads 80.0, which proves that the
            // footer tap saved the level.
            turnMainLooperUntil { runBlocking { api.v2gGetSettings() }.chargeLevel == 80.0 }

            // With true as its second argument, the request body must come back with 80 as
            // stateOfCharge, v2g set to true and a non-empty timeAvailable.
            val request = runBlocking {
                GlobalContext.get().get<V2gLogic>().applyV2gForStartChargeApiIfNeeded(StartChargingRequestBody(id = 1011, connectorId = 1), true)
            }
            assertEquals(80, request.stateOfCharge)
            assertTrue(request.v2g == true && request.timeAvailable!!.isNotEmpty())

            // Her next start, offline: the app's failed load of her settings keeps the level that she saved.
            standIn.backend.stop()
            // With the backend stopped, onTerminate and then onCreate restart the application with
            // no server to answer, so its load of the settings fails.
            androidx.test.core.app.ApplicationProvider.getApplicationContext<fi.melranex.MelranexApp>().run { onTerminate(); onCreate() }
            standin.runFromStart()
            val next = GlobalContext.get().get<V2gLogic>()
            // Two seconds of looper turns give that failed load time to finish before the level is
            // read.
            standin.turnMainLooperFor(2000)
            // The V2gLogic fetched after the restart must still give 80, so the failed load must
            // not replace the saved level.
            assertEquals(80, standin.runTurningMainLooper { next.getDesiredCharge() })
        } finally {
            standIn.close()
        }
    }
}

/**
 * Walks a view and all its descendants lazily, parent before children and children in order; a
 * view that is not a ViewGroup yields only itself. Because the result is a Sequence, first and
 * firstNotNullOf stop at the first match.
 */
private fun views(view: View): Sequence<View> =
    sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

package fi.melranex.ui.main

import fi.melranex.refactor.navigation.CommonDialogFragment
import fi.melranex.ui.splash.LauncherActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runTurningMainLooper
import standin.turnMainLooperUntil
import kotlin.reflect.typeOf
import standin.opened

/** The shell: on its first start the main screen asks for analytics consent once; allowing turns analytics on. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theFirstStartAsksForConsentAndAllowingTurnsAnalyticsOn() {
        // Written before the activity is built, so that its first start finds the dialog still
        // due.
        runTurningMainLooper { clients.store.put("analyticsDialogShown", false) }
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        var dialog: CommonDialogFragment? = null
        // The condition also stores the dialog it finds, so the press below acts on that same
        // fragment.
        turnMainLooperUntil { dialog = opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().firstOrNull { it.view != null }; dialog != null }
        dialog!!.binding.positiveButton.performClick()
        turnMainLooperUntil { stored("analyticsDialogShown") && stored("analyticsEnabled") }
    }

    /**
     * Reads the first value stored under the key; an absent value compares unequal to true and
     * counts as false.
     */
    private fun stored(key: String) = runTurningMainLooper { clients.store.get(key, typeOf<Boolean>()).first() } == true
}

package fi.melranex.features.favorites

import fi.melranex.R
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.refactor.authentication.AuthenticationActivity
import fi.melranex.refactor.navigation.CommonDialogFragment
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.openStationPage
import standin.turnMainLooperUntil

// Job 17, signed out: the favourite toggle on a station's page asks her to log in, and the prompt's confirm opens the
// sign-in. A class of its own, so its JVM's DataStore is not one that an earlier test left waiting on an edit.
@RunWith(RobolectricTestRunner::class)
class FavouriteLogInPromptTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun signedOutTheFavouriteToggleAsksHerToLogIn() {
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? PublicFragment)?.binding != null }
        openStationPage(host, 101).binding.actionButton.performClick()
        var prompt: CommonDialogFragment? = null
        turnMainLooperUntil { prompt = host.childFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().firstOrNull { it.view != null }; prompt != null }
        prompt!!.binding.positiveButton.performClick()
        turnMainLooperUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == AuthenticationActivity::class.java.name }
    }
}

package fi.melranex.features.alravia.stationdetails.fragment

import androidx.databinding.DataBindingUtil
import app.databinding.NavigationBinding2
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
import standin.opened
import standin.turnMainLooperUntil

// Jobs 8 and 17 signed out: a station's page, opened from its marker on the map tab, loads the station from the
// stand-in (openStationPage waits for it), and its favourite toggle asks her to sign in first; the prompt's confirm opens the sign-in.
@RunWith(RobolectricTestRunner::class)
class SignedOutStationPageTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun thePageLoadsAndItsFavouriteToggleAsksHerToSignIn() {
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? PublicFragment)?.binding != null }
        openStationPage(host, 101).binding.actionButton.performClick()

        val title = main.getString(R.string.favourite_sign_in_title)
        var prompt: CommonDialogFragment? = null
        turnMainLooperUntil {
            prompt = opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().firstOrNull { dialog ->
                dialog.view?.let { DataBindingUtil.findBinding<NavigationBinding2>(it) }
                    ?.apply { executePendingBindings() }?.titleText?.text?.toString() == title
            }
            prompt != null
        }
        // The prompt's confirm opens the sign-in.
        prompt!!.binding.positiveButton.performClick()
        turnMainLooperUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == AuthenticationActivity::class.java.name }
    }
}

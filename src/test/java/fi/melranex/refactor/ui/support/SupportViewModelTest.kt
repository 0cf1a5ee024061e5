package fi.melranex.refactor.ui.support

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileMainBinding
import fi.melranex.R
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.runFromStart
import standin.turnMainLooperUntil

/** Job 36: signed out, the profile hub's help button opens the FAQ page that the backend's resource strings name. */
@RunWith(RobolectricTestRunner::class)
class SupportViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theHubsHelpOpensTheFaqPageSignedOut() {
        val main = runFromStart() as MainActivity
        main.requireViewById<View>(R.id.profileFragment).performClick()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { tabs.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        val profile = tabs.childFragmentManager.primaryNavigationFragment as ProfileFragment
        val hub = DataBindingUtil.findBinding<ProfileMainBinding>((profile.requireView() as ViewGroup).getChildAt(1))!!
        turnMainLooperUntil { hub.executePendingBindings(); hub.switchView.root.isShown }
        // The help button of the hub's notification bar.
        hub.toolbarBar.actionButton.performClick()
        var page: Intent? = null
        turnMainLooperUntil { page = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; page != null }
        assertEquals("http://localhost:${clients.backend.port()}/help/faq", page!!.dataString)
    }
}

/*
 * Runs MainActivity from launch, moves through its bottom tabs to the profile hub, and checks what
 * the hub's help actions produce. The first test clicks the help button and searches the intents
 * the activity started for a view intent. The second switches Profile, Map, Profile, then calls
 * showError on the support view model of the ProfileFragment now shown. It waits for a
 * CommonDialogFragment with a view in the activity's fragment manager.
 */
package fi.melranex.refactor.ui.support

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileMainBinding
import fi.melranex.R
import androidx.lifecycle.viewModelScope
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.refactor.navigation.CommonDialogFragment
import kotlinx.coroutines.launch
import fi.melranex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.opened
import standin.runFromStart
import standin.turnMainLooperFor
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
        // The tabs are child fragments of first_fragment. The profile is found as that manager's
        // primary navigation fragment.
        val tabs = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { tabs.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        val profile = tabs.childFragmentManager.primaryNavigationFragment as ProfileFragment
        // The hub's binding is attached to the profile root's second child, at index 1.
        val hub = DataBindingUtil.findBinding<ProfileMainBinding>((profile.requireView() as ViewGroup).getChildAt(1))!!
        // executePendingBindings runs on every turn, so the wait sees up-to-date views. It ends
        // once the switch view is shown.
        turnMainLooperUntil { hub.executePendingBindings(); hub.switchView.root.isShown }
        // The help button of the hub's notification bar.
        hub.toolbarBar.actionButton.performClick()
        var page: Intent? = null
        // generateSequence drains the started activities until nextStartedActivity returns null,
        // keeping the first ACTION_VIEW intent. Other intents are consumed and dropped, and the
        // wait repeats until a view intent has appeared.
        turnMainLooperUntil { page = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; page != null }
        assertEquals("http://localhost:${clients.backend.port()}/help/faq", page!!.dataString)
    }

    /** The help flow's error dialog shows once the Profile tab has been left and reopened: its support outlives the first hub. */
    @Test
    fun theHelpErrorDialogShowsAfterATabSwitch() {
        val main = runFromStart() as MainActivity
        val tabs = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        // Profile, then Map, then Profile again. The looper is turned after each click so that
        // click is processed before the next.
        for (tab in listOf(R.id.profileFragment, R.id.mapFragment, R.id.profileFragment)) {
            main.requireViewById<View>(tab).performClick()
            turnMainLooperFor(1_000)
        }
        // Waits for the reopened profile to have a view, because its view model is read next.
        turnMainLooperUntil { (tabs.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.view != null }
        val support = (tabs.childFragmentManager.primaryNavigationFragment as ProfileFragment).viewModel.support
        // showError is launched in the support's own viewModelScope, so the coroutine is cancelled
        // if that view model is cleared.
        support.viewModelScope.launch { support.showError() }
        // The dialog is looked for in the activity's fragment manager, not the tab's. It counts
        // only once its view exists.
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is CommonDialogFragment && it.view != null } }
    }
}

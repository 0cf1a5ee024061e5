package fi.melranex.refactor.navigation

import android.view.View
import androidx.fragment.app.Fragment
import fi.melranex.R
import fi.melranex.features.profile.account.AccountManagementFragment
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.sharedlogic.feature.auth.domain.RetrieveIsLoggedIn
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.opened
import standin.runTurningMainLooper
import standin.shownText
import standin.turnMainLooperFor
import standin.turnMainLooperUntil
import kotlin.reflect.typeOf

/**
 * The common dialog's answers go to the dialog they were given on: she declines the analytics consent on her first
 * start, then confirms her sign-out; analytics stay off.
 */
@RunWith(RobolectricTestRunner::class)
class CommonDialogAnswerTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    private fun dialog(main: MainActivity): CommonDialogFragment? =
        opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().firstOrNull { it.view != null }

    @Test
    fun confirmingALaterDialogLeavesADeclinedConsentDeclined() {
        clients.signedInAuth(clients.store)
        clients.useSignedInClients()
        runTurningMainLooper { clients.store.put("analyticsDialogShown", false) }
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Her start asks once: she declines.
        turnMainLooperUntil { dialog(main) != null }
        dialog(main)!!.binding.negativeButton.performClick()
        turnMainLooperUntil { stored("analyticsDialogShown") == true }
        turnMainLooperFor(1_000)
        assertNull(dialog(main))

        main.requireViewById<View>(R.id.profileFragment).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).viewModel.openAccountManagement()
        val account = shownAccount(host)
        turnMainLooperUntil { shownText(account, main.getString(R.string.auth_sign_out)) != null }
        shownText(account, main.getString(R.string.auth_sign_out))!!.performClick()
        turnMainLooperUntil { dialog(main) != null }
        dialog(main)!!.binding.positiveButton.performClick()

        val isLoggedIn = RetrieveIsLoggedIn(clients.auth)
        turnMainLooperUntil { !runTurningMainLooper { isLoggedIn.isLoggedIn().first() } }
        turnMainLooperFor(1_000)
        assertNotEquals(true, stored("analyticsEnabled"))
    }

    private fun shownAccount(host: Fragment): View {
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? AccountManagementFragment)?.view != null }
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun stored(key: String) = runTurningMainLooper { clients.store.get(key, typeOf<Boolean>()).first() }
}

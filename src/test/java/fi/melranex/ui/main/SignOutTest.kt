package fi.melranex.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fi.melranex.R
import fi.melranex.features.profile.account.AccountManagementFragment
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.refactor.navigation.CommonDialogFragment
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.auth.domain.RetrieveIsLoggedIn
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openProfileHub
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

/** Job 5: signed in, her account screen's sign-out asks to confirm; confirming signs her out, on the stand-in and in the app. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun confirmingTheSignOutSignsHerOut() {
        clients.signedInAuth(clients.store)
        clients.useSignedInClients()
        val token = runTurningMainLooper { clients.local.userToken.first() }
        val withHerToken = ApiV4Impl(clients.client(ApiVersion.Version4, token), { it.toString() })
        runTurningMainLooper { withHerToken.getUserData() }
        val (main, host) = openProfileHub()
        (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).viewModel.openAccountManagement()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is AccountManagementFragment }
        val account = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        turnMainLooperUntil { find(account, main.getString(R.string.auth_sign_out)) != null }
        find(account, main.getString(R.string.auth_sign_out))!!.performClick()

        var dialog: CommonDialogFragment? = null
        turnMainLooperUntil { dialog = opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().firstOrNull { it.view != null }; dialog != null }
        dialog!!.binding.positiveButton.performClick()

        val isLoggedIn = RetrieveIsLoggedIn(clients.auth)
        turnMainLooperUntil { !runTurningMainLooper { isLoggedIn.isLoggedIn().first() } }
        // The stand-in took her POST /logout: her token is refused.
        assertTrue(runTurningMainLooper { runCatching { withHerToken.getUserData() } }.isFailure)
        assertFalse(runTurningMainLooper { isLoggedIn.isLoggedIn().first() })
    }

    private fun opened(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + opened(it.childFragmentManager) }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}

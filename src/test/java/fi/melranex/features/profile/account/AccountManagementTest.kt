package fi.melranex.features.profile.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fi.melranex.R
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.refactor.profile.changepassword.newpassword.AddNewPasswordFragment
import fi.melranex.refactor.profile.changepassword.oldpassword.AddOldPasswordFragment
import fi.melranex.sharedlogic.feature.account.domain.RequestVerifyPassword
import fi.melranex.ui.main.MainHostFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openProfileHub
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

/** Job 30: the profile hub opens her account screen, which shows her contact details from the stand-in; its change-password option opens the change-password steps, which change it. */
@RunWith(RobolectricTestRunner::class)
class AccountManagementTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theHubOpensHerAccount() {
        clients.signedInAuth(clients.store)
        clients.useSignedInClients()
        val (main, host) = openProfileHub()
        (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).viewModel.openAccountManagement()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is AccountManagementFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        turnMainLooperUntil { find(screen, "ann@example.com") != null }

        find(screen, main.getString(R.string.account_option_change_password))!!.performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is MainHostFragment }
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is AddOldPasswordFragment && it.view != null } }

        // Job 31: her old password, then the new one; the steps act on their container's view model, so saving closes
        // the flow on her account screen, and the stand-in takes the new password.
        val old = (opened(main.supportFragmentManager).first { it is AddOldPasswordFragment } as AddOldPasswordFragment).binding.oldPassword!!
        old.password.value = "secret-123"
        turnMainLooperUntil { old.confirmButtonEnabled.value }
        old.confirmPassword()
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is AddNewPasswordFragment && it.view != null } }
        val new = (opened(main.supportFragmentManager).first { it is AddNewPasswordFragment } as AddNewPasswordFragment).viewModel
        new.password.value = "better-456"
        new.confirmPassword()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is AccountManagementFragment }
        runTurningMainLooper { RequestVerifyPassword(clients.accounts(), clients.auth).verifyPassword("better-456") }
    }

    private fun opened(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + opened(it.childFragmentManager) }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}

package fi.melranex.features.profile.account

import fi.melranex.R
import fi.melranex.refactor.navigation.CommonDialogFragment
import org.junit.Assert.assertEquals
import fi.melranex.refactor.profile.changepassword.newpassword.AddNewPasswordFragment
import fi.melranex.refactor.profile.changepassword.oldpassword.AddOldPasswordFragment
import fi.melranex.sharedlogic.feature.account.domain.RequestVerifyPassword
import fi.melranex.ui.main.MainHostFragment
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openAccountScreen
import standin.opened
import standin.runTurningMainLooper
import standin.shownText
import standin.turnMainLooperUntil

/** Job 30: the profile hub opens her account screen, which shows her contact details from the stand-in; its change-password option opens the change-password steps, which change it. */
@RunWith(RobolectricTestRunner::class)
class AccountManagementTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theHubOpensHerAccount() {
        val (main, host, screen) = openAccountScreen(clients)

        shownText(screen, main.getString(R.string.account_option_change_password))!!.performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is MainHostFragment }
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is AddOldPasswordFragment && it.view != null } }

        // Job 31: her old password (a wrong one shows the error), then the new one; the steps act on their container's
        // view model, so saving closes the flow on her account screen, and the stand-in takes the new password.
        val old = (opened(main.supportFragmentManager).first { it is AddOldPasswordFragment } as AddOldPasswordFragment).binding.oldPassword!!
        old.password.value = "wrong-pass"
        turnMainLooperUntil { old.confirmButtonEnabled.value }
        old.confirmPassword()
        turnMainLooperUntil { old.errorMessage.value.isNotEmpty() }
        assertEquals(main.getString(R.string.old_password_verification_failed), old.errorMessage.value)
        old.password.value = "secret-123"
        turnMainLooperUntil { old.confirmButtonEnabled.value }
        old.confirmPassword()
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is AddNewPasswordFragment && it.view != null } }
        val new = (opened(main.supportFragmentManager).first { it is AddNewPasswordFragment } as AddNewPasswordFragment).viewModel
        new.password.value = "better-456"
        new.confirmPassword()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is AccountManagementFragment }
        runTurningMainLooper { GlobalContext.get().get<RequestVerifyPassword>().verifyPassword("better-456") }
    }
}

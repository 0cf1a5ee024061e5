package fi.melranex.features.profile.account

import fi.melranex.R
import androidx.databinding.DataBindingUtil
import app.databinding.NavigationBinding2
import fi.melranex.ui.common.dialog.SolidLoadingDialogFragment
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

/** Job 31: her old password given as the new one is refused with the change-password graph's error dialog, over no loading dialog; a second new password then saves (a class of its own: a second test in one JVM found the disk store held). */
@RunWith(RobolectricTestRunner::class)
class AccountManagementSamePasswordTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun herOldPasswordAsTheNewOneIsRefused() {
        val (main, _, screen) = openAccountScreen(clients)
        shownText(screen, main.getString(R.string.account_option_change_password))!!.performClick()
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is AddOldPasswordFragment && it.view != null } }
        val old = (opened(main.supportFragmentManager).first { it is AddOldPasswordFragment } as AddOldPasswordFragment).binding.oldPassword!!
        old.password.value = "secret-123"
        turnMainLooperUntil { old.confirmButtonEnabled.value }
        old.confirmPassword()
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is AddNewPasswordFragment && it.view != null } }
        val new = (opened(main.supportFragmentManager).first { it is AddNewPasswordFragment } as AddNewPasswordFragment).viewModel
        new.password.value = "secret-123"
        new.confirmPassword()
        // The refusal's error dialog shows, and her password stays.
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is CommonDialogFragment && it.view != null } }
        runTurningMainLooper { GlobalContext.get().get<RequestVerifyPassword>().verifyPassword("secret-123") }
        // The loading dialog is gone under it; once she closes it, another new password saves.
        turnMainLooperUntil { opened(main.supportFragmentManager).none { it is SolidLoadingDialogFragment } }
        val error = opened(main.supportFragmentManager).first { it is CommonDialogFragment && it.view != null }
        DataBindingUtil.getBinding<NavigationBinding2>(error.requireView())!!.positiveButton.performClick()
        turnMainLooperUntil { opened(main.supportFragmentManager).none { it is CommonDialogFragment } }
        new.password.value = "better-456"
        new.confirmPassword()
        turnMainLooperUntil { !new.isBusy.value && opened(main.supportFragmentManager).none { it is SolidLoadingDialogFragment } }
        runTurningMainLooper { GlobalContext.get().get<RequestVerifyPassword>().verifyPassword("better-456") }
    }
}

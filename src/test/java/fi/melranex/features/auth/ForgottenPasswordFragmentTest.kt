package fi.melranex.features.auth

import fi.melranex.R
import fi.melranex.refactor.profile.changepassword.oldpassword.AddOldPasswordFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openAccountScreen
import standin.opened
import standin.shownText
import standin.turnMainLooperUntil

/**
 * Job 3, signed in: her account's change-password step opens the forgotten-password screen (action
 * action_edit_account_to_forgotten_password), whose send mails her stored address a reset link (the stand-in's passreset).
 */
@RunWith(RobolectricTestRunner::class)
class ForgottenPasswordFragmentTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun herForgottenPasswordSendsTheResetLink() {
        val (main, _, screen) = openAccountScreen(clients)
        shownText(screen, main.getString(R.string.account_option_change_password))!!.performClick()
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is AddOldPasswordFragment && it.view != null } }
        (opened(main.supportFragmentManager).first { it is AddOldPasswordFragment } as AddOldPasswordFragment).binding.titleView.performClick()
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is ForgottenPasswordFragment && it.view != null } }
        val form = (opened(main.supportFragmentManager).first { it is ForgottenPasswordFragment } as ForgottenPasswordFragment).binding
        form.executePendingBindings()
        form.footerView.performClick()
        turnMainLooperUntil { form.viewModel!!.completionState.value.isNotEmpty() }
    }
}

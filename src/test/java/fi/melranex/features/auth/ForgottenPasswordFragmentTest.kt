package fi.melranex.features.auth

import android.view.KeyCharacterMap
import fi.melranex.R
import fi.melranex.refactor.profile.changepassword.oldpassword.AddOldPasswordFragment
import fi.melranex.ui.common.dialog.SolidLoadingDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.assertReadable
import standin.openAccountScreen
import standin.opened
import standin.screenshot
import standin.shownText
import standin.tapAsShown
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun herForgottenPasswordSendsTheResetLink() {
        val (main, _, screen) = openAccountScreen(clients)
        shownText(screen, main.getString(R.string.account_option_change_password))!!.performClick()
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is AddOldPasswordFragment && it.view != null } }
        // Her link reads "Forgot password?" (issue 91.8), as do the form's title before sending, the send and the field's label.
        tapAsShown(shownText(main.window.decorView, main.getString(R.string.forgot_password))!!)
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is ForgottenPasswordFragment && it.view != null } }
        val form = (opened(main.supportFragmentManager).first { it is ForgottenPasswordFragment } as ForgottenPasswordFragment).binding
        form.executePendingBindings()
        // Signed in, her stored address is sent, so the field can't be typed into (issue 94.3): her tap and keys leave it as it is.
        val field = form.header.inputField
        val before = field.text.toString()
        tapAsShown(field)
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("bo@example".toCharArray()).forEach { main.dispatchKeyEvent(it) }
        assertEquals(before, field.text.toString())
        assertReadable(main, "forgotten-password-signed-in", form.footerView, shownText(form.root, main.getString(R.string.login_email_hint))!!)
        assertTrue(form.titleView.isShown && form.titleView.hint == main.getString(R.string.forgot_password))
        tapAsShown(shownText(form.root, main.getString(R.string.send))!!)
        turnMainLooperUntil { form.viewModel!!.completionState.value.isNotEmpty() }
        // "Check your email": the loading colour is behind the whole dialog, its white animation over it (issue 91.7).
        val dialog = opened(main.supportFragmentManager).filterIsInstance<SolidLoadingDialogFragment>().single()
        turnMainLooperUntil { !dialog.requireView().isLayoutRequested }
        screenshot(main, dialog.requireDialog(), java.io.File("target/readable/forgotten-password-signed-in-sent.png"))
        dialog.binding.run { assertTrue(frame.top <= animationView.top && frame.bottom >= maxOf(titleText.bottom, subtitleText.bottom)) }
    }
}

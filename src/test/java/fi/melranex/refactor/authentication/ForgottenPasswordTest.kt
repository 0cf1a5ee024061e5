package fi.melranex.refactor.authentication

import app.databinding.AuthScreenBinding
import app.databinding.ProfileEditBinding5
import fi.melranex.R
import fi.melranex.ui.common.dialog.SolidLoadingDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import standin.StandInClients
import standin.turnMainLooperUntil

/** Job 3, from the app's start: login's forgot-password link, her email (its field's clear control empties it), the reset asked of the stand-in, and its confirmation. */
@RunWith(RobolectricTestRunner::class)
class ForgottenPasswordTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theLinkSendsAResetAndConfirmsIt() {
        // From the start: the Profile tab, its sign-in section, the login form.
        val activity = standin.openLoginFromStart().second.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun screen() = host.childFragmentManager.primaryNavigationFragment
        turnMainLooperUntil { (screen() as? AuthenticationLoginFragment)?.view != null }
        // The login screen's start closes any loading dialog still open, waiting a second for one to show; she types for longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val login = (screen() as AuthenticationLoginFragment).binding as AuthScreenBinding
        fun dialog() = host.childFragmentManager.fragments.filterIsInstance<SolidLoadingDialogFragment>().firstOrNull()
        val sent = activity.getString(R.string.password_reset_screen_toast)
        // A reset for ann, then in the same run one for bo: each ends with its success text, and she closes it.
        for ((email, shot) in listOf("ann@example.com" to "forgot-password", "bo@example.com" to "forgot-password-second")) {
            login.viewModel!!.email.value = email
            login.executePendingBindings()
            // The login form's forgot-password button (the binding's action 0).
            login.nextButton.performClick()
            turnMainLooperUntil { (screen() as? AuthenticationForgottenPasswordFragment)?.view != null }
            val form = (screen() as AuthenticationForgottenPasswordFragment).binding as ProfileEditBinding5
            turnMainLooperUntil { form.executePendingBindings(); form.loginButton.isEnabled }
            assertEquals(email, form.authModel!!.mutableEmailFlow.value)
            // Its back button shows a picture and says what it does (issue 76.3); its field reads its label.
            standin.assertButtonsSayWhatTheyDo(form.root)
            standin.assertReadable(activity, shot, form.emailInput.requireViewById<android.widget.TextView>(R.id.layoutFloatingLabel))
            if (email == "ann@example.com") {
                // Her tap in the field shows its clear control, with its picture and words (issue 97.5); her tap on it, where
                // it is drawn, empties the field, and she types her address again.
                val field = form.emailInput.editText
                standin.tapAsShown(field)
                val clear = form.emailInput.requireViewById<android.widget.ImageView>(R.id.clearIcon)
                turnMainLooperUntil { clear.isShown && !activity.window.decorView.isLayoutRequested }
                standin.screenshot(activity, java.io.File("target/readable/forgot-password-clear.png"))
                standin.assertShownInWindow(clear)
                assertEquals(activity.getString(R.string.clear), clear.contentDescription)
                standin.tapAsShown(clear)
                turnMainLooperUntil { field.text.isEmpty() && !clear.isShown }
                field.setText(email)
                turnMainLooperUntil { form.executePendingBindings(); form.loginButton.isEnabled }
            }
            form.loginButton.performClick()
            turnMainLooperUntil { dialog()?.view != null && dialog()!!.binding.run { executePendingBindings(); titleText.text.toString() == sent } }
            standin.screenshot(dialog()!!.requireDialog(), java.io.File("target/readable/$shot-sent.png"))
            // "Check your email" heads the dialog, its message under it.
            dialog()!!.binding.run { assertTrue(titleText.isShown && subtitleText.text.contains(email) && titleText.bottom <= subtitleText.top) }
            // The loading colour is behind the whole dialog, its white animation over it (issue 91.7).
            dialog()!!.binding.run { assertTrue(frame.top <= animationView.top && frame.bottom >= subtitleText.bottom) }
            // She closes it (back), and is on the login form again.
            dialog()!!.requireDialog().onBackPressed()
            turnMainLooperUntil { dialog() == null && screen() is AuthenticationLoginFragment }
        }
    }
}
